/*
 * Holds the request parameters and, when invoked from a coroutine, fetches in-room position
 * details through the view model's chatRes.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.common.net.ApiResponse

internal class ChatViewModelPosDetailRequest(
    private val model: ChatViewModel,
    private val requestParams: Map<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<InRoomInfo> = model.chatRes.posDetail(requestParams)
}
