/*
 * Forwards each ApiException passed to invoke to the stored error callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class ChatViewModelAuctionCreateConversationError(private val onError: (ApiException) -> Unit) {

    suspend operator fun invoke(e: ApiException) {
        onError(e)
    }
}
