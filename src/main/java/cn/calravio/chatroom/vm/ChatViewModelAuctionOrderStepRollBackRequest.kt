/*
 * Wraps chatRes.orderStepRollBack as a no-argument suspend function, sending the map given at
 * construction and returning an untyped response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

class ChatViewModelAuctionOrderStepRollBackRequest(
    private val auction: ChatViewModelAuction,
    private val map: HashMap<String, Any>
) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> {
        return auction.chatRes.orderStepRollBack(map)
    }
}
