/*
 * Forwards a conversation-creation failure to the error callback, with or without a view model
 * receiver.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun ChatViewModel2.createConversationError(
    e: ApiException,
    error: (e: ApiException) -> Unit
) {
    error.invoke(e)
}

suspend fun createConversationError(e: ApiException, error: (ApiException) -> Unit) {
    error.invoke(e)
}
