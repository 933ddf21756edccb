/*
 * Handles a kick-record result: runs the caller's callback first, then stores the data in
 * roomKickRecord.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.CommHisData

internal class RoomKickRecordSuccess(
    private val onSuccess: (CommHisData) -> Unit,
    private val viewModel: ChatViewModel2
) {
    suspend operator fun invoke(data: CommHisData) {
        onSuccess.invoke(data)
        viewModel.roomKickRecord.value = data
    }
}
