/*
 * Sends the stored parameter map to chatRes.collectRoom and returns the resulting ApiResponse as
 * is.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

internal class ChatViewModelAuctionCollectRoomRequest(
    private val auction: ChatViewModelAuction,
    private val map: Map<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<RetData> = auction.chatRes.collectRoom(map)

}
