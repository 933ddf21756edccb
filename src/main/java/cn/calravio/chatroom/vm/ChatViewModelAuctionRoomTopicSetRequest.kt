/*
 * Suspends on chatRes.roomTopicSet with the given parameter map and returns its ApiResponse as it
 * comes back.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModelAuction.roomTopicSetRequest(map: Map<String, Any>): ApiResponse<RetData> =
    chatRes.roomTopicSet(map)
