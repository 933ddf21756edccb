/*
 * Signals that room-apply completed by putting a new Any() into applyRoomDataComplete.value.
 */
package cn.calravio.chatroom.vm

fun applyRoomCompleted(auction: ChatViewModelAuction) {
    auction.applyRoomDataComplete.value = Any()
}
