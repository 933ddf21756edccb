/*
 * Runs the optional start callback of a user info request; null does nothing.
 */
package cn.calravio.chatroom.vm

suspend fun runUserInfoStart(start: (() -> Unit)?) {
    start?.invoke()
}
