/*
 * Reports an unfollow failure by storing the ApiException in the view model's apiError value,
 * where observers of that value can pick it up.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

class ChatViewModelUnFollowError(private val viewModel: ChatViewModel) {
    suspend operator fun invoke(e: ApiException) {
        viewModel.apiError.value = e
    }
}
