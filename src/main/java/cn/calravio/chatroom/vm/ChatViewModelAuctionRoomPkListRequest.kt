/*
 * Fetches the PK room list through the auction view model's chatRes.roomPkList with the map given
 * at construction, returning the raw response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PkRoomData
import cn.calravio.common.net.ApiResponse

internal class ChatViewModelAuctionRoomPkListRequest(
    private val auction: ChatViewModelAuction, private val map: Map<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<PkRoomData> {
        return auction.chatRes.roomPkList(map)
    }
}
