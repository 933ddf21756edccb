/*
 * Wraps one auction-completion call: each invocation passes the map given at construction,
 * unchanged, to auction.chatRes.completeAuction.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.AuctionDataSettingUpdateEntity
import cn.calravio.common.net.ApiResponse

class CompleteAuctionRequest(
    private val auction: ChatViewModelAuction,
    private val map: HashMap<String, Any>
) {

    suspend operator fun invoke(): ApiResponse<AuctionDataSettingUpdateEntity> =
        auction.chatRes.completeAuction(map)

}
