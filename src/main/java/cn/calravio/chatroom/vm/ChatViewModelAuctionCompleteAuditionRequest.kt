/*
 * Calls chatRes.completeAudition on the auction view model with the given map, returning an
 * untyped response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

class ChatViewModelAuctionCompleteAuditionRequest(
    private val auction: ChatViewModelAuction,
    private val map: HashMap<String, Any>
) {

    suspend operator fun invoke(): ApiResponse<Any> =
        auction.chatRes.completeAudition(map)

}
