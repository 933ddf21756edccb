/*
 * Passes the PK room data to success first, then stores it in roomPkSearch.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PkRoomData

private suspend fun ChatViewModel2.roomPkSearchSuccess(
    data: PkRoomData,
    success: (PkRoomData) -> Unit
) {
    success(data)
    roomPkSearch.value = data
}
