/*
 * Passes a non-null result to the optional success callback, while a null result calls nothing.
 */
package cn.calravio.chatroom.vm

internal class FlowEndSuccessAction(private val success: ((Any) -> Unit)?) {
    suspend operator fun invoke(t: Any?) {
        t?.let { success?.invoke(it) }
    }
}
