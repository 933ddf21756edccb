/*
 * Sends the refuse parameter map through chatRes.roomPkRefuse and returns its ApiResponse as is.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModel.roomPkRefuseRequest(map: Map<String, Any>): ApiResponse<Map<String, Any>>  =
    chatRes.roomPkRefuse(map)
