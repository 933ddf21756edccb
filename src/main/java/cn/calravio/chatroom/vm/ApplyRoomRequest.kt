/*
 * Suspends while chatRes.applyRoom handles the given parameter map, and returns its ApiResponse of
 * RetData unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

 suspend fun ChatViewModel.applyRoomRequest(map: Map<String, Any>): ApiResponse<RetData> {
    return chatRes.applyRoom(map)
}
