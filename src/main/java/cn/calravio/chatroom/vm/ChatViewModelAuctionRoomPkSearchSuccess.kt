/*
 * Handles a PK room search result by running the caller's callback first, then storing the data in
 * roomPkSearch.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PkRoomData

internal class RoomPkSearchSuccess(
    private val success: (PkRoomData) -> Unit,
    private val auction: ChatViewModelAuction
) {
    suspend operator fun invoke(data: PkRoomData) {
        success(data)
        auction.roomPkSearch.value = data
    }
}
