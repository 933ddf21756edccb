/*
 * Decides whether a raw runway JSON message belongs to the current room and normalizes it for
 * display; both public methods read the payload through body(), which prefers a nested "body"
 * object over the root.
 */
package cn.calravio.chatroom.chat

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

object RoomRunwayMessage {
    /**
     * Any parse exception becomes null, as does a parse that yields no object, so callers see one
     * failure value.
     */
    private fun body(rawContent: String): JSONObject? = runCatching {
        val root = JSON.parseObject(rawContent) ?: return@runCatching null
        root.getJSONObject("body") ?: root
    }.getOrNull()

    fun belongsToRoom(
        rawContent: String,
        conversationId: String,
        messageRoomId: String,
        roomChatId: String,
        businessRoomId: String
    ): Boolean {
        val bodyRoomId = body(rawContent)?.getString("roomId")?.trim().orEmpty()
        // A room id inside the payload overrides the envelope ids: payload "A" with business id
        // "B" is rejected even when conversationId equals roomChatId.
        if (businessRoomId.isNotBlank() && bodyRoomId.isNotBlank()) {
            return bodyRoomId == businessRoomId
        }
        return conversationId == roomChatId ||
            (businessRoomId.isNotBlank() && messageRoomId == businessRoomId)
    }

    fun normalize(
        rawContent: String,
        businessRoomId: String
    ): Pair<String, String>? {
        val body = body(rawContent) ?: return null
        if (body.isEmpty()) return null
        val animationUrl = body.getString("animationUrl")
        if (animationUrl.isNullOrBlank()) return null

        val bodyRoomId = body.getString("roomId")?.trim().orEmpty()
        if (businessRoomId.isNotBlank() && bodyRoomId.isNotBlank() && bodyRoomId != businessRoomId) return null

        // Fills in the business room id and a default scene, so the returned string carries roomId
        // whenever a business id is known.
        if (bodyRoomId.isBlank() && businessRoomId.isNotBlank()) {
            body.put("roomId", businessRoomId)
        }
        if (body.getString("showScene").isNullOrBlank()) {
            body.put("showScene", "room")
        }
        return body.toJSONString() to (body.getString("notifyType").orEmpty())
    }
}
