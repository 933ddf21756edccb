/*
 * Runs the optional start callback of a room mike operation; null does nothing.
 */
package cn.calravio.chatroom.vm

internal fun ChatViewModelAuction.startRoomMikeOp(start: (() -> Unit)?) {
    start?.invoke()
}
