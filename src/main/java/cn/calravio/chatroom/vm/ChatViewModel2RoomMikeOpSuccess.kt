/*
 * Passes a successful mike operation result to the optional callback, then stores it in the view
 * model's roomMikeOp.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

internal class ChatViewModel2RoomMikeOpSuccess (private val model: ChatViewModel2,private  val success: ((RetData)-> Unit)?) : suspend (RetData) -> Unit {

    override suspend fun invoke(bean: RetData) {
        success?.invoke(bean)
        model.roomMikeOp.value = bean
    }

}
