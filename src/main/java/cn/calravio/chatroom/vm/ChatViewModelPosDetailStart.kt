/*
 * Wraps an optional start callback; invoking it does nothing when the callback is null.
 */
package cn.calravio.chatroom.vm

internal class ChatViewModelPosDetailStart(private val start: (() -> Unit)?) {
    operator fun invoke() = start?.invoke()
}
