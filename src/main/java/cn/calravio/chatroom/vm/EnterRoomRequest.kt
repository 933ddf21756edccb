/*
 * Suspends on chatRes.enterRoom with the given parameters and returns its ApiResponse unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModel2.requestEnterRoom(requestParams: Map<String, Any>): ApiResponse<InRoomInfo> {
    return chatRes.enterRoom(requestParams)
}
