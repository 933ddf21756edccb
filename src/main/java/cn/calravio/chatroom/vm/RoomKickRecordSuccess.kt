/*
 * Hands kick-record data to the caller's callback first, then publishes it into roomKickRecord.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.CommHisData

/**
 * 移除记录请求成功的处理函数
 */
internal fun ChatViewModel.roomKickRecordSuccess(
    success: (CommHisData) -> Unit,
    data: CommHisData
) {
    success.invoke(data)
    roomKickRecord.value = data
}
