/*
 * Stores an ApiException from the index call in the view model's apiError value, which the other
 * error handlers also write.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class GetGiftSynthesisIndexErrorHandler(private val viewModel: ChatViewModel2) {
    suspend operator fun invoke(e: ApiException) {
        viewModel.apiError.value = e
    }
}
