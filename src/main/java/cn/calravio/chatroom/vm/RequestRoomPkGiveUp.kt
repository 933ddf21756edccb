/*
 * Suspends on chatRes.roomPkGiveUp with the given map and returns its ApiResponse as is.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModel.requestRoomPkGiveUp(map: Map<String, Any>): ApiResponse<Map<String, Any>> {
    return chatRes.roomPkGiveUp(map)
}
