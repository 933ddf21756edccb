/*
 * Reports a failure by setting the same apiError value that follow failures also use.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun forbidOrBlackStatusError(model: ChatViewModel2, e: ApiException) {
    model.apiError.value = e
}
