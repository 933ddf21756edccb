/*
 * Hands loaded room background data to the callback, then keeps it in roomBackground.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomBackGroundData

internal fun ChatViewModel2.handleRoomBackgroundSuccess(
    onSuccess: (RoomBackGroundData) -> Unit,
    data: RoomBackGroundData
) {
    onSuccess(data)
    roomBackground.value = data
}
