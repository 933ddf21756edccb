/*
 * Calls the success callback with the PkRoomData first, then assigns the same data to
 * auction.roomPkList.value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PkRoomData

internal class RoomPkListSuccess(
    private val success: (PkRoomData) -> Unit, private val auction: ChatViewModelAuction
) {
    suspend operator fun invoke(data: PkRoomData) {
        success(data)
        auction.roomPkList.value = data
    }
}
