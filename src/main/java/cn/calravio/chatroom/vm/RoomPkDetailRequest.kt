/*
 * Fetches PK room details through the model's chatRes with the given parameter map and returns the
 * response without checking it.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PkRoomDetailData
import cn.calravio.common.net.ApiResponse

class RoomPkDetailRequest(private val model: ChatViewModel, private val map: Map<String, Any>){
    suspend operator fun invoke(): ApiResponse<PkRoomDetailData> = model.chatRes.roomPkDetail(map)
}
