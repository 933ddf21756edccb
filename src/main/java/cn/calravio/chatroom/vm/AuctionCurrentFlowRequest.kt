/*
 * Requests the room's current auction flow through the view model's chatRes and returns the
 * response as received, leaving unwrapping to the caller.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.AuctionDataUpdateEntity
import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModelAuction.fetchAuctionCurrentFlow(roomId: String): ApiResponse<AuctionDataUpdateEntity> {
    return chatRes.getAuctionCurrentFlow(roomId)
}
