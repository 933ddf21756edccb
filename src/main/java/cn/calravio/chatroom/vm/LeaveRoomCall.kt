/*
 * Forwards the leave-room parameter map to the view model's chatRes request.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

internal suspend fun leaveRoomCall(
    model: ChatViewModel,
    map: Map<String, Any>,
): ApiResponse<RetData> = model.chatRes.leaveRoom(map)
