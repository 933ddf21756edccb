/*
 * Passes the parameter map unchanged to chatRes.giftBackpack and returns its backpack response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.common.net.ApiResponse

internal suspend fun fetchGiftBackpack(
    auction: ChatViewModelAuction,
    map: Map<String, Any>,
): ApiResponse<GiftEntity> = auction.chatRes.giftBackpack(map)
