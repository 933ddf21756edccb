package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.chatroom.entity.RoomMemberData

/** 房间成员列表搜索请求
@param map [map] 参数集合
@return [ApiResponse]<[RoomMemberData]> */
suspend fun ChatViewModel2.requestRoomMemberSearch(map: Map<String, Any>): ApiResponse<RoomMemberData> {
    // Passes the map through unchanged and returns the response as is.
    return chatRes.roomMemberSearch(map)
}
