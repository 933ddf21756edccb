/*
 * Wraps a red-packet claim as a deferred call: nothing is sent until invoke, and each invoke sends
 * the map given at construction again.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RedPacketGet
import cn.calravio.common.net.ApiResponse

internal class ChatViewModelAuctionRedPacketGetRequest(
    private val auction: ChatViewModelAuction,
    private val map: Map<String, Any?>,
) {
    /**
     * map is forwarded unchanged as the request parameters.
     */
    suspend operator fun invoke(): ApiResponse<RedPacketGet> {
        return auction.chatRes.redPacketGet(map)
    }

}
