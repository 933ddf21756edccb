/*
 * Maps each chat kind to an integer code and a label.
 */
package cn.ixtelix.uki.nimlib.core

enum class ChatType(val value: Int, val des: String) {
    CHAT_TYPE_SINGLE(1, "单聊"),
    CHAT_TYPE_ROOM(2, "聊天室"),
    CHAT_TYPE_GROUP(3, "群聊");

    companion object {
        fun fromInt(value: Int): ChatType {
            val list = ChatType.values().filter { it.value == value }
            // Unknown codes fall back to CHAT_TYPE_ROOM, so fromInt(7) returns the room type
            // instead of failing.
            return if (list.isEmpty()) CHAT_TYPE_ROOM else list[0]
        }
    }
}
