/*
 * Passes the created conversation id straight to the required success callback.
 */
package cn.calravio.chatroom.vm

import com.solvimex.im.nim.entity.ConversationId

suspend fun createConversationSuccess(value: ConversationId, success: (ConversationId) -> Unit) {
    success.invoke(value)
}
