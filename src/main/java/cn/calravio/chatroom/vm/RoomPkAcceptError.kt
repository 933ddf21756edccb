/*
 * Passes a failed PK accept to the required callback first, then stores it as the model's API
 * error.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

class RoomPkAcceptError(val error: (ApiException) -> Unit, private val model: ChatViewModel){
    suspend operator fun invoke(e: ApiException){
        error.invoke(e)
        model.errorApi.value = e
    }
}
