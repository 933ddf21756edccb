/*
 * Runs the optional completion callback of a room mike operation; a null callback is skipped.
 */
package cn.calravio.chatroom.vm

internal fun ChatViewModelAuction.completeRoomMikeOp(complete: (() -> Unit)?) {
    complete?.invoke()
}
