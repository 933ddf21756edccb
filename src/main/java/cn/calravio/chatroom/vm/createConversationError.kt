package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * No toast is shown here; only the error callback receives e.
 */
suspend fun createConversationError(e: ApiException, error: (ApiException) -> Unit) {
    error.invoke(e)
}
