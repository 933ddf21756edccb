/*
 * Hands the mike-queue entry result unchanged to the caller's success callback.
 */
package cn.calravio.chatroom.vm

suspend fun ChatViewModel2.enterMikeQueueSuccess(
    value: Any,
    sucess: (value: Any) -> Unit
) {

    sucess.invoke(value)

}
