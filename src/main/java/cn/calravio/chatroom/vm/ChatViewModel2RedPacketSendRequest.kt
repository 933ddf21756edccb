/*
 * Sends a red packet through chatRes.redPacketSend with the map given at construction and returns
 * the raw ApiResponse.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RedPacketData
import cn.calravio.common.net.ApiResponse

internal class ChatViewModel2RedPacketSendRequest(
    private val model : ChatViewModel2,
    private val map: Map<String,Any>,
) {
    suspend operator fun invoke(): ApiResponse<RedPacketData> {
        return model.chatRes.redPacketSend(map)
    }
}
