/*
 * Suspend error callback that writes the received ApiException into the holder returned by the
 * view model's getApiError().
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class GiftSynthesisIndexErrorHandler(private val viewModel: ChatGameViewModel) : suspend (ApiException) -> Unit {

    override suspend fun invoke(e: ApiException) {
        viewModel.getApiError().value = e
    }

}
