/*
 * Passes a newly created conversation id unchanged to the caller's success callback.
 */
package cn.calravio.chatroom.vm

import com.solvimex.im.nim.entity.ConversationId

suspend fun ChatViewModel2.createConversationSuccess(
    id: ConversationId,
    success: (id: ConversationId) -> Unit
) {
    success.invoke(id)
}
