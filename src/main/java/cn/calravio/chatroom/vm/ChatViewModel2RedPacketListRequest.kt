/*
 * Loads the red packet list through chatRes.redPacketList with the non-null map given at
 * construction, returning the raw response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RedPacketGet
import cn.calravio.common.net.ApiResponse

internal class ChatViewModel2RedPacketListRequest(
    private val model : ChatViewModel2,
    private val map: Map<String,Any>,
) {
    suspend operator fun invoke(): ApiResponse<RedPacketGet> {
        return model.chatRes.redPacketList(map)
    }
}
