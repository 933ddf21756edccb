/*
 * Stores the given ApiException in viewModel.apiError, which the recommend error action also
 * overwrites.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

class GiftSynthesisIndexErrorAction(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke(e: ApiException) {
        viewModel.apiError.value = e
    }
}
