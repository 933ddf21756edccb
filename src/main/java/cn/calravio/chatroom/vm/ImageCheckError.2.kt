package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * The error callback runs directly and its exceptions propagate to the caller.
 */
class ImageCheckError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error.invoke(e)
    }
}
