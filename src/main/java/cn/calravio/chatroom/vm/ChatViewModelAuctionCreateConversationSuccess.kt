/*
 * Passes a non-null ConversationId, unlike the request's nullable one, to the stored success
 * callback.
 */
package cn.calravio.chatroom.vm

import com.solvimex.im.nim.entity.ConversationId

internal class ChatViewModelAuctionCreateConversationSuccess(private val onSuccess: (ConversationId) -> Unit) {

    suspend operator fun invoke(id: ConversationId) {
        onSuccess(id)
    }
}
