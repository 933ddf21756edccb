/*
 * Forwards the untyped rollback response body to the success lambda as is.
 */
package cn.calravio.chatroom.vm

internal class OrderStepRollBackSuccess(private val success: (Any) -> Unit) {
    operator fun invoke(it: Any) = success.invoke(it)
}
