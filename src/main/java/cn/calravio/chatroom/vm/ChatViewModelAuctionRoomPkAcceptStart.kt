/*
 * Runs the required start callback of a room PK accept request.
 */
package cn.calravio.chatroom.vm

internal fun ChatViewModelAuction.startRoomPkAccept(start: () -> Unit) {
    start()
}
