/*
 * Passes the untyped add-PK-duration response to an optional success callback, doing nothing when
 * the callback is null.
 */
package cn.calravio.chatroom.vm

internal class ChatViewModelPushAddPkDurationSuccess(private val success: ((Any) -> Unit)?) {
    operator fun invoke(response: Any) = success?.invoke(response)
}
