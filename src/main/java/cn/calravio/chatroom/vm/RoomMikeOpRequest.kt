/*
 * Sends the roomMikeOp request by handing the parameter map unchanged to
 * viewModel.chatRes.roomMikeOp and returning its ApiResponse without checking it.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

/**
 * 网络请求：房间麦位操作
 */
internal class RoomMikeOpRequest(
    private val viewModel: ChatViewModel,
    private val map: Map<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<RetData> {
        return viewModel.chatRes.roomMikeOp(map)
    }
}
