package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Errors reach the callback as they are; nothing here retries or swallows them.
 */
internal class CreateConversationError(
    private val error: (ApiException) -> Unit
) {
    suspend operator fun invoke(it: ApiException) {
        error(it)
    }
}
