/*
 * An invitation of type 151 to enter a chat room, with the room kept as a raw fastjson object.
 */
package com.solvimex.im.nim.message

import com.alibaba.fastjson.JSONObject
import java.io.Serializable

/**
 * 进入陪聊房间
 */
class IMKitEnteerRoomInvitedMessage(conversationId: String) : IMKitMessage("151", conversationId), Serializable {
    var room: JSONObject? = null
    /**
     * Lists the base message fields plus room.
     */
    override fun toString(): String {
        return "IMKitMessage(type='$type', conversationId='$conversationId', sender='$sender', receiver='$receiver', messageId='$messageId', sceneFrom=$sceneFrom, content=$content,room=$room)"
    }
}
