/*
 * Runs the room-member search by passing the parameter map unchanged to chatRes and returning its
 * ApiResponse result.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomMemberData
import cn.calravio.common.net.ApiResponse

/**
 * 直播间人员查询调用的方法
 * @param map 参数
 */
private suspend fun ChatViewModel.roomMemberSearchRequest(
    map: Map<String, Any>,
): ApiResponse<RoomMemberData> {
    return chatRes.roomMemberSearch(map)
}
