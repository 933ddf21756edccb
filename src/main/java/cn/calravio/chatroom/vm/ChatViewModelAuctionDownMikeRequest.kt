/*
 * Sends the stored map to chatRes.downMike on the given auction and returns the response carrying
 * RetData.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

internal class ChatViewModelAuctionDownMikeRequest(private val auction: ChatViewModelAuction, private val map: Map<String, Any>) {

    suspend operator fun invoke(): ApiResponse<RetData> {
        return this.auction.chatRes.downMike(
            map
        )
    }
}
