/*
 * Forwards an ApiException from a follow call into the view model's apiError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

class ChatViewModelFollowError(
    private val model: ChatViewModel
) {
        fun invoke(e: ApiException) {
            model.apiError.value = e
        }
}
