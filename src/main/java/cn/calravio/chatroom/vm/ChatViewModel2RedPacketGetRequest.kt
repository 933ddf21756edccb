/*
 * Claims a red packet through chatRes.redPacketGet with the map given at construction, returning
 * the raw ApiResponse.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RedPacketGet
import cn.calravio.common.net.ApiResponse

/**
 * 领取红包
 */
internal class ChatViewModel2RedPacketGetRequest(private val model: ChatViewModel2, private val map: Map<String, Any?>) {
    suspend operator fun invoke(): ApiResponse<RedPacketGet> {
        return model.chatRes.redPacketGet(map)
    }
}
