/*
 * Suspend failure callback for sending a red packet: it passes the ApiException to the caller's
 * handler, then stores it on the view model.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class RedPacketSendError (
    private val error: (ApiException) -> Unit,
    private val viewModel: ChatViewModelAuction
):suspend (ApiException) -> Unit{
    override suspend fun invoke(e: ApiException) {
        //红包发送失败
        error.invoke(e)
        // This runs after the caller's handler returns, so the view model keeps the latest
        // failure.
        viewModel.redPacketApiException.value = e
    }
}
