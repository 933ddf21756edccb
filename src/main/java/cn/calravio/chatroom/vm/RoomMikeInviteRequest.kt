/*
 * Sends the invite request by handing the given parameter map, unchanged and with no keys added,
 * to the view model's chatRes.roomMikeInvite and returning its ApiResponse as is.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

/**
 * 网络请求：房间麦位邀请
 * 发送邀请用户上麦的请求
 */
internal class RoomMikeInviteRequest(
    private val viewModel: ChatViewModel,
    private val map: Map<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<RetData> {
        return viewModel.chatRes.roomMikeInvite(map)
    }
}
