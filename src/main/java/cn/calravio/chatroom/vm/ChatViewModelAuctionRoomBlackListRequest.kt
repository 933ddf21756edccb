/*
 * Fetches the room blacklist through the auction view model's chatRes.roomBlackList with the map
 * given at construction, returning the raw response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.common.net.ApiResponse

internal class ChatViewModelAuctionRoomBlackListRequest(
    private val auction: ChatViewModelAuction,
    private val map: Map<String, Any>,
) {
    suspend operator fun invoke(): ApiResponse<CommHisData> =
        auction.chatRes.roomBlackList(map)
}
