/*
 * An event that carries the keys identifying one public-message handoff.
 */
package cn.calravio.chatroom.session

data class RoomModeSwitchPublicMessagesAvailableEvent(
    val generation: Long,
    val roomId: String,
    val uid: String,
    val targetRoute: String
)
