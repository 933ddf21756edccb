/*
 * Passes a failed mike operation's ApiException to the optional error callback, then publishes it
 * in roomMikeOpError; a null callback is skipped.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class ChatViewModel2RoomMikeOpError (private val model: ChatViewModel2,private  val error: ((ApiException)-> Unit)?) : suspend  (ApiException) -> Unit {

    override suspend fun invoke(e: ApiException) {
        error?.invoke(e)
        model.roomMikeOpError.value = e
    }

}
