package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * This error callback is non-null, so every ApiException reaches the caller.
 */
internal class CreateConversationError(private val error: ((ApiException) -> Unit)) {
    suspend operator fun invoke(e: ApiException) = error(e)
}
