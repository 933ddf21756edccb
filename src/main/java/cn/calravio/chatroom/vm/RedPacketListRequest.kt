/*
 * Requests the red packet list through chatRes.redPacketList with the caller's map; the response,
 * typed as RedPacketGet, may be null.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RedPacketGet
import cn.calravio.common.net.ApiResponse

internal class RedPacketListRequest(
    private val viewModel: ChatViewModel,
    private val map: MutableMap<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<RedPacketGet>? {
        return viewModel.chatRes.redPacketList(map)
    }
}
