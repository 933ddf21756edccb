/*
 * Declares the chat room contract: register a listener for a room chat id, send text, welcome,
 * room-welcome, danmu and emotion messages as a given user, each text kind with an optional user
 * to remind, then exit the room and destroy.
 */
package cn.calravio.chatroom.chat

import cn.calravio.chatroom.chat.listener.IChatRoomMessageListener
import com.alibaba.fastjson.JSONObject

interface IChatRoomService {
    /**
     * The listener is nullable, so registering without one is allowed.
     */
    fun register(roomChatId: String, chatRoomListener: IChatRoomMessageListener?)
    fun sendTextMessage(text: String, user: JSONObject, remindUser: JSONObject? = null)
    fun sendTextWelcomeMessage(
        isWelcome: Boolean?,
        text: String,
        user: JSONObject,
        remindUser: JSONObject? = null
    )

    fun sendTextRoomWelcomeMessage(
        text: String,
        user: JSONObject,
        remindUser: JSONObject? = null,
        type: String = "105"
    )

    fun sendTextDanMuMessage(text: String, user: JSONObject, remindUser: JSONObject? = null)
    fun sendRoomEmotionMessage(text: JSONObject, user: JSONObject)
    fun exitRoom()
    fun destroy()
}
