/*
 * Calls chatRes.completeConfirm on the auction view model with the given map, returning an untyped
 * response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

class ChatViewModelAuctionCompleteConfirmRequest(
    private val auction: ChatViewModelAuction,
    private val map: HashMap<String, Any>
) {

    suspend operator fun invoke(): ApiResponse<Any> =
        auction.chatRes.completeConfirm(map)

}
