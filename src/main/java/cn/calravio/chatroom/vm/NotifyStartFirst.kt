/*
 * Invokes the start callback when present; a null start is ignored.
 */
package cn.calravio.chatroom.vm

fun notifyStartFirst(start: (() -> Unit)?) {
    start?.invoke()
}
