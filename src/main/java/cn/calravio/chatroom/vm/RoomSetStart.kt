/*
 * Runs the start callback once from a suspend context, then returns.
 */
package cn.calravio.chatroom.vm

private suspend fun roomSetStart(
    start: () -> Unit
) {
    start()
}
