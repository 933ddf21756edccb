/*
 * Sends the stored map to chatRes.roomPkRefuse when invoked and returns that ApiResponse
 * unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

internal class RoomPkRefuseRequest(
    private val auction: ChatViewModelAuction, private val map: Map<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<Map<String, Any>> {
        return auction.chatRes.roomPkRefuse(map)
    }
}
