/*
 * Invokes the caller's start callback once, with no other work.
 */
package cn.calravio.chatroom.vm

suspend fun runInviteStart(start: () -> Unit) {
    start.invoke()
}
