/*
 * Signals that room-apply started by putting a new Any() into applyRoomDataStart.value.
 */
package cn.calravio.chatroom.vm

fun applyRoomStarted(auction: ChatViewModelAuction) {
    auction.applyRoomDataStart.value = Any()
}
