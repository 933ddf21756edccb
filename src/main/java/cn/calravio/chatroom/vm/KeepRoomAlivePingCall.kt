/*
 * Sends the keep-alive ping by handing the request map to the view model's chatRes.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

internal suspend fun keepRoomAlivePingCall(
    model: ChatViewModel,
    map: Map<String, Any>,
): ApiResponse<RetData> = model.chatRes.keepRoomAlivePing(map)
