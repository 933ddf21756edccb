/*
 * Loads the red packet list through the auction view model's chatRes; unlike the ChatViewModel2
 * variant, the map may hold null values.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RedPacketGet
import cn.calravio.common.net.ApiResponse

internal class ChatViewModelAuctionRedPacketListRequest(
    private val auction: ChatViewModelAuction,
    private val map: Map<String, Any?>,
) {
    suspend operator fun invoke(): ApiResponse<RedPacketGet> {
        return auction.chatRes.redPacketList(map)
    }

}
