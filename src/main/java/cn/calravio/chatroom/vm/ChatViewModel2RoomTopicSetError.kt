/*
 * Hands a topic-setting failure to the error callback first, then records the same exception in
 * the model's apiError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun roomTopicSetError(e: ApiException, error: (ApiException) -> Unit, model: ChatViewModel2) {
    error(e)
    model.apiError.value = e
}
