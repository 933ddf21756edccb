/*
 * Invokes the optional start callback; when it is null, nothing happens.
 */
package cn.calravio.chatroom.vm

internal fun runDelRenewTagStart(start: (() -> Unit)?) {
    start?.invoke()
}
