/*
 * Suspend callback that forwards each ApiException it receives into the view model's shared
 * getApiError holder.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

class GiftSynthesisRecommendError(
    private val viewModel: ChatGameViewModel,
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(value: ApiException) {
        viewModel.getApiError().value = value
    }
}
