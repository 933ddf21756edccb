/*
 * Invoking this sends the stored map as a keep-alive ping through the auction's chatRes and
 * returns the ApiResponse directly.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

class KeepRoomAlivePingRequest(
    private val auction: ChatViewModelAuction,
    private val map: Map<String, Any>,
) {
    suspend operator fun invoke(): ApiResponse<RetData> {
        return auction.chatRes.keepRoomAlivePing(map)
    }
}
