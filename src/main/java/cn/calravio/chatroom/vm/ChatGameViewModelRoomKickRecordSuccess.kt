/*
 * Hands kick-record data to the success callback first, then assigns it to roomKickRecord.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.CommHisData

internal inline fun ChatGameViewModel.handleRoomKickRecordSuccess(
    data: CommHisData,
    success: (CommHisData) -> Unit,
) {
    success(data)
    roomKickRecord.value = data
}
