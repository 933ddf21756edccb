/*
 * Invoking this calls the wrapped callback, or does nothing when the callback is null.
 */
package cn.calravio.chatroom.vm

internal class PushPreparePkStart(private val start: (() -> Unit)?) {
    operator fun invoke() { start?.invoke() }
}
