/*
 * Stores the given ApiException in viewModel.apiError, the same field the index error action sets.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

class GiftSynthesisRecommendErrorAction(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke(e: ApiException) {
        viewModel.apiError.value = e
    }
}
