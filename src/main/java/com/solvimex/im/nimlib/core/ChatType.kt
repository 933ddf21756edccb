/*
 * Maps integer chat type codes to enum entries; fromInt sends any unknown code, such as 0, to
 * CHAT_TYPE_ROOM.
 */
package com.solvimex.im.nimlib.core

enum class ChatType(val value: Int, val des : String) {
    CHAT_TYPE_SINGLE(1, "单聊"),

    CHAT_TYPE_ROOM(2, "聊天室"),
    CHAT_TYPE_GROUP(3,"群聊");

    companion object{
        fun fromInt(inputValue : Int): ChatType {
            return ChatType.values().find {
                it.value == inputValue
            } ?: CHAT_TYPE_ROOM
        }
    }
}
