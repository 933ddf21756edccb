/*
 * Suspending fetch of room background data that hands the map to chatRes and returns its response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomBackGroundData
import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModel2.fetchRoomBackground(map: Map<String, Any>): ApiResponse<RoomBackGroundData> {
    return chatRes.roomBackground(map)
}
