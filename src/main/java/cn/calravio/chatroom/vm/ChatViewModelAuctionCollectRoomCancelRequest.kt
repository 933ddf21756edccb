/*
 * Sends the stored parameter map to chatRes.collectRoomCancel and returns that ApiResponse without
 * inspecting or changing it.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

internal class ChatViewModelAuctionCollectRoomCancelRequest(
    private val auction: ChatViewModelAuction,
    private val map: Map<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<RetData> = auction.chatRes.collectRoomCancel(map)

}
