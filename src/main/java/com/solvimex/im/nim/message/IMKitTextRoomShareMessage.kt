/*
 * Serializable IMKitMessage with code "104" carrying a room JSON object; its toString lists the
 * base message fields and appends the room.
 */
package com.solvimex.im.nim.message

import com.alibaba.fastjson.JSONObject
import java.io.Serializable

class IMKitTextRoomShareMessage(conversationId: String) : IMKitMessage("104", conversationId),
    Serializable {
    var room: JSONObject? = null

    override fun toString(): String {
        return "IMKitMessage(type='$type', conversationId='$conversationId', sender='$sender', receiver='$receiver', messageId='$messageId', sceneFrom=$sceneFrom, content=$content,room=$room)"
    }
}
