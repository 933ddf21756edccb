/*
 * Runs the error callback, then stores the exception in the view model's shared errorApi rather
 * than a PK-specific field.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class ChatViewModel2RoomPkAcceptError (private val model: ChatViewModel2,private val error: (ApiException)-> Unit) : suspend  (ApiException) -> Unit {

    override suspend fun invoke(e: ApiException) {
        error.invoke(e)
        model.errorApi.value = e
    }

}
