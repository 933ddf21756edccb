/*
 * Routes the ApiException from a failed forbid-or-black status lookup into the shared apiError
 * value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

class ChatViewModelForbidOrBlackStatusError(
    private val model: ChatViewModel,
) {
        fun invoke(e: ApiException) {
            model.apiError.value = e
        }
}
