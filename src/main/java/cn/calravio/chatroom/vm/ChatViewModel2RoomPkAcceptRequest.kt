/*
 * Wraps chatRes.roomPkAccept as a no-argument suspend function; the response body is an untyped
 * string-keyed map.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

internal class ChatViewModel2RoomPkAcceptRequest (private val model: ChatViewModel2,private  val map:Map<String,Any>) :suspend () -> ApiResponse<Map<String, Any>> {

    override suspend  fun invoke(): ApiResponse<Map<String, Any>> {
        return model.chatRes.roomPkAccept(map)
    }

}
