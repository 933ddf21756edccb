/*
 * Passes a failed Mike operation to the optional callback, if any, then stores the exception on
 * the view model.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

class RoomMikeOpError(val error: ((ApiException) -> Unit)?,private val model: ChatViewModel){
    suspend operator fun invoke(e: ApiException){
        error?.invoke(e)
        model.roomMikeOpError.value = e
    }
}
