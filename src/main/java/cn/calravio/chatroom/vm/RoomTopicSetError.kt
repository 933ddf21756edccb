/*
 * Passes the failure to the caller's callback first, then publishes it on the model's apiError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun roomTopicSetError(e: ApiException, error: (ApiException) -> Unit, model: ChatViewModel) {
    error(e)
    model.apiError.value = e
}
