/*
 * Supplies a fresh room conversation builder for one room chat id to any caller expecting an
 * IMCallable of that builder.
 */
package cn.calravio.chatroom.chat

import com.solvimex.im.nim.listener.IMCallable
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMSessionID
import com.solvimex.im.nim.message.utils.ConversationType

class RoomConversationCallable(private val roomChatId: String) :
    IMCallable<IMConversation.Builder> {
    override fun call(): IMConversation.Builder {
        val builder = IMConversation.Builder()
        builder.conversationId = roomChatId
        // The room chat id fills both parts of the session id as well as the conversation id.
        builder.sessionId = IMSessionID(roomChatId, roomChatId)
        builder.type = ConversationType.ROOM
        builder.sceneFrom = 8
        return builder
    }
}
