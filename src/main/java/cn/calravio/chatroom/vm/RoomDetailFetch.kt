/*
 * Forwards the request map to chatRes.roomDetail and returns its ApiResponse unchanged, suspending
 * meanwhile.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomDetailData
import cn.calravio.common.net.ApiResponse

internal suspend fun ChatGameViewModel.fetchRoomDetail(
    map: MutableMap<String, Any?>,
): ApiResponse<RoomDetailData> {
    return chatRes.roomDetail(map)
}
