/*
 * Hands a claimed red packet to the success callback first, then stores it in the auction view
 * model's redPacketGet.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RedPacketGet

internal class ChatViewModelAuctionRedPacketGetSuccess(
    private val auction: ChatViewModelAuction,
    private val success: (RedPacketGet) -> Unit,
) {
    suspend operator fun invoke(get: RedPacketGet) {
        success.invoke(get)
        auction.redPacketGet.value = get
    }
}
