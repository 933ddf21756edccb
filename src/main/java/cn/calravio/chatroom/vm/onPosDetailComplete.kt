/*
 * Runs the optional completion callback; a null callback makes this a no-op.
 */
package cn.calravio.chatroom.vm

internal suspend fun onPosDetailComplete(complete: (() -> Unit)?) {
    complete?.invoke()
}
