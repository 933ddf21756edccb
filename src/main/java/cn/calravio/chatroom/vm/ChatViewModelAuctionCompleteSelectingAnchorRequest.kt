/*
 * Sends the stored parameter map unchanged to chatRes.completeSelectingAnchor on the given auction
 * and returns that call's response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

internal class ChatViewModelAuctionCompleteSelectingAnchorRequest(private val auction: ChatViewModelAuction, private val map: HashMap<String, Any>) {

    suspend operator fun invoke(): ApiResponse<Any> {
        return this.auction.chatRes.completeSelectingAnchor(
            map
        )
    }
}
