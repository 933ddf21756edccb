/*
 * Sends the given PK accept parameters through the model's chatRes and returns the response
 * unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

class RoomPkAcceptRequest(private val model: ChatViewModel, private val map: Map<String,Any>){
    suspend operator fun invoke(): ApiResponse<Map<String, Any>>  = model.chatRes.roomPkAccept(map)
}
