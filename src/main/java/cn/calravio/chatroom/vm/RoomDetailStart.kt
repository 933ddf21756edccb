/*
 * Invokes the optional start callback; nothing happens when it is null.
 */
package cn.calravio.chatroom.vm

internal fun roomDetailStart(start: (() -> Unit)?) {
    start?.invoke()
}
