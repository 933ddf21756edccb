/*
 * Runs the start callback, which, unlike roomDetailStart's, cannot be null.
 */
package cn.calravio.chatroom.vm

internal fun roomForbidSayListStart(start: () -> Unit) {
    start.invoke()
}
