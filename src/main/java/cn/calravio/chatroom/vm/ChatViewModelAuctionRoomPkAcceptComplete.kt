/*
 * Runs the required completion callback of a room PK accept request.
 */
package cn.calravio.chatroom.vm

internal fun ChatViewModelAuction.completeRoomPkAccept(complete: () -> Unit) {
    complete()
}
