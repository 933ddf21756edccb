package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * The callback runs inline, and anything it throws reaches the caller.
 */
class IsMasterError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error.invoke(e)
    }
}
