/*
 * Sends the given map to chatRes.roomSet and returns its RetData response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

private suspend fun ChatViewModel2.roomSetRequest(
    map: Map<String, Any>
): ApiResponse<RetData> = chatRes.roomSet(map)
