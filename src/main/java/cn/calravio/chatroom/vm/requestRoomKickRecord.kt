/*
 * Requests the kick record via the view model's chatRes, passing the parameter map through
 * unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.common.net.ApiResponse

private suspend fun requestRoomKickRecord(chatViewModel: ChatViewModel, data: Map<String, Any>): ApiResponse<CommHisData> {
    return chatViewModel.chatRes.roomKickRecord(data)
}
