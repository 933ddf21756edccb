/*
 * Event data class carrying one optional string, null by default.
 */
package cn.calravio.chatroom.event

data class RoomBaoTaEvent(
    var string: String? = null
)
