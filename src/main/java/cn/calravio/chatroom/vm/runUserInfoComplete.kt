/*
 * Runs the optional completion callback of a user info request; null does nothing.
 */
package cn.calravio.chatroom.vm

suspend fun runUserInfoComplete(complete: (() -> Unit)?) {
    complete?.invoke()
}
