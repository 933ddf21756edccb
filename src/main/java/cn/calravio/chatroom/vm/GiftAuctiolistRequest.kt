/*
 * Suspend callable that passes its stored parameter map to auction.chatRes.giftList and returns
 * that ApiResponse of GiftEntity as it is.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.common.net.ApiResponse

class GiftAuctiolistRequest(
    private val auction: ChatViewModelAuction,
    private val map: HashMap<String, Any>,
) {
    suspend operator fun invoke(): ApiResponse<GiftEntity> = auction.chatRes.giftList(map)
}
