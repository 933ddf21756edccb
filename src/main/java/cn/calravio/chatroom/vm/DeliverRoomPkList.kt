/*
 * Passes the PkRoomData to the success callback before storing it in roomPkList.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PkRoomData

internal fun ChatViewModel.deliverRoomPkList(
    data: PkRoomData,
    success: (PkRoomData?) -> Unit,
) {
    success(data)
    roomPkList.value = data
}
