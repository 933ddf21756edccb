/*
 * Sends a failed room relation status request to the view model's shared apiError holder.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 获取房间关联状态,(访问错误)
 */
internal class RoomRelateStatusError(
    private val viewModel: ChatViewModel
) {
    operator fun invoke(e: ApiException) {
        viewModel.apiError.value = e
    }
}
