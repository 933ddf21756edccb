package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

class CompleteAuditionError(
    private val error: (ApiException) -> Unit
) {

    /**
     * Failure handling is left entirely to the caller's callback; nothing is shown here.
     */
    suspend operator fun invoke(e: ApiException) {
            error.invoke(e)
    }

}
