/*
 * Wraps an optional completion callback; invoking it does nothing when the callback is null.
 */
package cn.calravio.chatroom.vm

internal class ChatViewModelPosDetailComplete(private val complete: (() -> Unit)?) {
    operator fun invoke() = complete?.invoke()
}
