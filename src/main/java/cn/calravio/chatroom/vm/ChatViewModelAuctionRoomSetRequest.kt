/*
 * Suspends on chatRes.roomSet with the given parameter map and returns its ApiResponse as it comes
 * back.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModelAuction.roomSetRequest(map: Map<String, Any>): ApiResponse<RetData> =
    chatRes.roomSet(map)
