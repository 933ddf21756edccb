/*
 * Runs the optional start callback; a null callback makes this a no-op.
 */
package cn.calravio.chatroom.vm

internal suspend fun pushEndChengFaStart(
    start: (() -> Unit)?
) {
    start?.invoke()
}
