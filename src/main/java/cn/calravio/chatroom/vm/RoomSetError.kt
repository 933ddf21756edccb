/*
 * Invokes the error callback with the exception, then assigns the same exception to the model's
 * apiError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun roomSetError(e: ApiException, error: (ApiException) -> Unit, model: ChatViewModel2) {
    error(e)
    model.apiError.value = e
}
