/*
 * Runs the caller's error callback first, then assigns the exception to the view model's
 * redPacketGetError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class RedPacketGetFailure(private val error: (ApiException) -> Unit, private val viewModel: ChatViewModel) {
    operator fun invoke(e: ApiException) {
        error(e)
        viewModel.redPacketGetError.value = e
    }
}
