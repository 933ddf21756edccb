/*
 * Handles a room-manage result: the callback runs only if one was given, then roomManage gets the
 * data whether or not it was.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

internal class RoomManageSuccess(
    private val onSuccess: ((RetData) -> Unit)?,
    private val viewModel: ChatViewModel2
) {
    suspend operator fun invoke(data: RetData) {
        onSuccess?.invoke(data)
        viewModel.roomManage.value = data
    }
}
