/*
 * Completion step of the hour-rank request; it only invokes the given callback.
 */
package cn.calravio.chatroom.vm

suspend fun hourRankComplete(
    complete: () -> Unit) {
    complete()
}
