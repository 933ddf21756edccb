/*
 * Forwards the stored parameter map to chatRes.roomMikeAccept on the auction view model and
 * returns that call's ApiResponse as is.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

internal class RoomMikeAcceptRequest(
    private val auction: ChatViewModelAuction,
    private val map: Map<String, Any>,
) {
    suspend operator fun invoke(): ApiResponse<RetData> {
        return auction.chatRes.roomMikeAccept(map)
    }
}
