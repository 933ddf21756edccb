/*
 * Asks chatRes to create a conversation with the user taUid; the returned id may be null.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import com.solvimex.im.nim.entity.ConversationId

suspend fun ChatViewModel2.createConversationRequest(taUid: String): ApiResponse<ConversationId?> {
    return chatRes.createConversation(taUid, "")
}
