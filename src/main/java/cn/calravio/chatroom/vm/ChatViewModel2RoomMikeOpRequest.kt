/*
 * Wraps chatRes.roomMikeOp as a no-argument suspend function, sending the map given at
 * construction and returning its raw response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

internal class ChatViewModel2RoomMikeOpRequest (private val model: ChatViewModel2,private  val map:Map<String,Any>) :suspend () -> ApiResponse<RetData> {

    override suspend  fun invoke(): ApiResponse<RetData> {
        return model.chatRes.roomMikeOp(map)
    }

}
