/*
 * Passes member query parameters straight to chatRes.roomMember, adding nothing, and returns the
 * RoomMemberData response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomMemberData
import cn.calravio.common.net.ApiResponse

/**
 * 封装房间成员的网络请求
 */
internal suspend fun ChatViewModel.requestRoomMember(params: Map<String, Any>): ApiResponse<RoomMemberData?> {
    return chatRes.roomMember(params)
}
