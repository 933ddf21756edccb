/*
 * On invite success, calls the caller's callback first and then stores the same data in the view
 * model's roomMikeInvite; if the callback throws, the value is not stored.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

/**
 * 回调处理器：邀请麦位成功
 */
internal class RoomMikeInviteSuccess(
    private val onSuccess: (RetData) -> Unit,
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke(data: RetData) {
        onSuccess(data)
        viewModel.roomMikeInvite.value = data
    }
}
