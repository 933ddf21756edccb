/*
 * Sends the keep-alive ping by passing the request map straight to chatRes.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel2.keepRoomAlivePingRequest(map: Map<String, Any?>): ApiResponse<RetData?> {
    return chatRes.keepRoomAlivePing(map)
}
