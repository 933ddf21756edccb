/*
 * Holds a PK room search parameter map and sends it to the chat API when invoked.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PkRoomData
import cn.calravio.common.net.ApiResponse

internal class RoomPkSearchRequest(
    private val auction: ChatViewModelAuction,
    private val map: Map<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<PkRoomData> = auction.chatRes.roomPkSearch(map)
}
