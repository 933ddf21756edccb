/*
 * Gives room-manage data to the optional success callback, if one is given, then assigns it to
 * roomManage.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

internal inline fun ChatGameViewModel.handleRoomManageSuccess(
    data: RetData,
    noinline success: ((RetData) -> Unit)?,
) {
    success?.invoke(data)
    roomManage.value = data
}
