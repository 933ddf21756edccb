/*
 * Suspend callable that sends the stored parameter map to chatRes.buyTipsBagKey and returns that
 * ApiResponse unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BagWalletEntity
import cn.calravio.common.net.ApiResponse

internal class ChatViewModelAuctionBuyTipsBagKeyRequest(
    private val auction: ChatViewModelAuction,
    private val map: HashMap<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<BagWalletEntity> {
        return auction.chatRes.buyTipsBagKey(map)
    }

}
