/*
 * Ends a room detail request by running the optional callback, then setting roomDetailComplete to
 * a new object.
 */
package cn.calravio.chatroom.vm

internal fun ChatViewModelAuction.roomDetailFinish(
    onComplete: (() -> Unit)?
) {
    onComplete?.invoke()
    roomDetailComplete.value = Any()
}
