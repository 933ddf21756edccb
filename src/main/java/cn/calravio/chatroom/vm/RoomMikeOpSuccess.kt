/*
 * Passes a successful Mike operation result to the optional callback, then publishes it on the
 * view model.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

class RoomMikeOpSuccess(val success: ((RetData) -> Unit)?,private val model: ChatViewModel){
    suspend operator fun invoke(data: RetData){
        success?.invoke(data)
        model.roomMikeOp.value = data
    }
}
