/*
 * Calls the given start callback once, right away, and does nothing else; it is private to this
 * file.
 */
package cn.calravio.chatroom.vm

private fun roomSetStart(start: () -> Unit) {
    start()
}
