/*
 * Runs the complete callback once from a suspend context, then returns.
 */
package cn.calravio.chatroom.vm

private suspend fun roomSetComplete(
    complete: () -> Unit
) {
    complete()
}
