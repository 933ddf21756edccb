package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class CreateConversationError(
    private val error: (ApiException) -> Unit
) {

    /**
     * Passes the exception straight to the callback; nothing is caught or rethrown here.
     */
    suspend operator fun invoke(e: ApiException) {
        error.invoke(e)
    }
}
