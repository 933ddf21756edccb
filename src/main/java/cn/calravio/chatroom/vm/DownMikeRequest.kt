/*
 * Sends the down-mike parameter map to chatRes and returns its wrapped RetData response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel2.downMikeRequest(map: Map<String, Any>): ApiResponse<RetData> {
    return chatRes.downMike(map)
}
