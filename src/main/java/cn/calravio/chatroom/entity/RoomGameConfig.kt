/*
 * Pairs a room id with an optional code and an optional LiteGame.
 */
package cn.calravio.chatroom.entity

data class RoomGameConfig(
    val roomId: String,
    val code: String?,
    val liteGame: LiteGame?
)
