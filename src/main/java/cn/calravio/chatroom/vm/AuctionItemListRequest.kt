/*
 * Loads the room's auction menu configuration through the view model's chatRes and returns the
 * response as received.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.AuctionMenuConfig
import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModelAuction.fetchAuctionItemList(roomId: String): ApiResponse<AuctionMenuConfig> {
    return chatRes.getAuctionItemList(roomId)
}
