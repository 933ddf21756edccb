/*
 * Reports a follow failure by setting the model's apiError value to the exception.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun followError(model: ChatViewModel2, e: ApiException) {
    model.apiError.value = e
}
