/*
 * Stores an ApiException from the recommend call in the same apiError value the other error
 * handlers write.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class GetGiftSynthesisRecommendErrorHandler(private val viewModel: ChatViewModel2) {
    suspend operator fun invoke(e: ApiException) {
        viewModel.apiError.value = e
    }
}
