/*
 * Adapts a plain success callback into a suspend handler that forwards the result.
 */
package cn.calravio.chatroom.vm

internal class CompleteConfirmSuccess(private val success: (Any) -> Unit) : suspend (Any) -> Unit {
        override suspend fun invoke(res: Any) {
            success.invoke(res)
        }
    }
