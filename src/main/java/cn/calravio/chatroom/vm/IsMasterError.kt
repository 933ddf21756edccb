/*
 * Wraps a caller-supplied handler so an ApiException reaches it through a suspend invoke call,
 * with no suspension inside.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

private fun isMasterError(error: (ApiException) -> Unit, e: ApiException) {
    error(e)
}

class IsMasterError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error.invoke(e)
    }
}
