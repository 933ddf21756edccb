/*
 * Performs the red packet fetch by handing the caller's parameter map to chatRes.redPacketGet; the
 * response may be null.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RedPacketGet
import cn.calravio.common.net.ApiResponse

internal class RedPacketGetRequest(
    private val viewModel: ChatViewModel,
    private val map: MutableMap<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<RedPacketGet>? {
        return viewModel.chatRes.redPacketGet(map)
    }
}
