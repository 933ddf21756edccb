/*
 * Fetches the room background through the auction view model's chatRes.roomBackground with the map
 * given at construction, returning the raw response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomBackGroundData
import cn.calravio.common.net.ApiResponse

internal class ChatViewModelAuctionRoomBackgroundRequest(
    private val auction: ChatViewModelAuction,
    private val map: Map<String, Any>,
) {
    suspend operator fun invoke(): ApiResponse<RoomBackGroundData> =
        auction.chatRes.roomBackground(map)
}
