/*
 * Builds, on each call, a room-type conversation builder whose conversation id and both session id
 * parts are the chat room id, with scene code 8.
 */
package cn.calravio.chatroom.chat

import com.solvimex.im.nim.listener.IMCallable
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMSessionID
import com.solvimex.im.nim.message.utils.ConversationType

class ChatRoomConversationCallable :  IMCallable<IMConversation.Builder>{
    private val roomChatId:String
    constructor(roomChatId:String){
        this.roomChatId = roomChatId
    }
    override fun call(): IMConversation.Builder {
        // A fresh builder per call, so separate callers never share one.
        val builder = IMConversation.Builder()
        builder.setConversationId(roomChatId)
        builder.setSessionId(IMSessionID(roomChatId, roomChatId))
        builder.setType(ConversationType.ROOM)
        builder.setSceneFrom(8)
        return builder
    }


}
