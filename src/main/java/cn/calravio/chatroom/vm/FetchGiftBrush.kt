/*
 * Passes the parameter map unchanged to chatRes.giftBrush and returns the resulting response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftBrusEntity
import cn.calravio.common.net.ApiResponse

internal suspend fun fetchGiftBrush(
    auction: ChatViewModelAuction,
    map: Map<String, Any>,
): ApiResponse<GiftBrusEntity> = auction.chatRes.giftBrush(map)
