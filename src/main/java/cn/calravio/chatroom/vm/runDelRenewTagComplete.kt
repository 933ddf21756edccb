/*
 * Invokes the optional completion callback; when it is null, nothing happens.
 */
package cn.calravio.chatroom.vm

internal fun runDelRenewTagComplete(complete: (() -> Unit)?) {
    complete?.invoke()
}
