/*
 * Holds RTC token request parameters and, when invoked, fetches the room token response from the
 * chat API.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.common.net.ApiResponse

internal class RoomRtcTokenRequest(
    private val auction: ChatViewModelAuction,
    private val params: Map<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<RoomToken> = auction.chatRes.roomRtcToken(params)
}
