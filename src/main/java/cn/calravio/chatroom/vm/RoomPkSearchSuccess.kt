/*
 * Gives the found PkRoomData to the callback first, then stores it in roomPkSearch.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PkRoomData

internal suspend fun ChatViewModel.roomPkSearchSuccess(data: PkRoomData, success: (PkRoomData) -> Unit) {
    success(data)
    roomPkSearch.value = data
}
