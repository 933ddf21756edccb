/*
 * Stores an ApiException from the gift synthesis call in the view model's shared apiError value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class GetGiftSynthesisApiErrorHandler(private val viewModel: ChatViewModel2) {
    suspend operator fun invoke(e: ApiException) {
        viewModel.apiError.value = e
    }
}
