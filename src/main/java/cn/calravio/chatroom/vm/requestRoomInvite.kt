/*
 * Sends invite parameters through the view model's chatRes and returns its ApiResponse directly.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

private suspend fun requestRoomInvite(chatViewModel: ChatViewModel, data: Map<String, Any>): ApiResponse<Map<String, Any>> {
    return chatViewModel.chatRes.roomInvite(data)
}
