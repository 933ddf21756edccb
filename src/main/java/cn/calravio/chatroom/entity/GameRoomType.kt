/*
 * Combines a non-null isTurnGameOn flag with a nullable roomName and nullable LiteGame info.
 */
package cn.calravio.chatroom.entity

data class GameRoomType(
    val isTurnGameOn: Boolean,
    val roomName: String?,
    val liteGameInfo: LiteGame?
)
