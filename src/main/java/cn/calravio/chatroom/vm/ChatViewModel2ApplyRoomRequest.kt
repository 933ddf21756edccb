/*
 * Suspends while chatRes.applyRoom handles the parameter map, returning its ApiResponse of RetData
 * unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel2.applyRoomRequest(map: Map<String, Any>): ApiResponse<RetData> =
    chatRes.applyRoom(map)
