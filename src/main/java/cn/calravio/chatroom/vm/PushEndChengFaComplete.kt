/*
 * Runs the optional completion callback, doing nothing when it is null.
 */
package cn.calravio.chatroom.vm

internal suspend fun pushEndChengFaComplete(
    complete: (() -> Unit)?
) {
    complete?.invoke()
}
