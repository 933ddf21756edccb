/*
 * Mutable menu entry with no JSON mapping; time defaults to 0L.
 */
package cn.calravio.chatroom.entity

data class RoomMenu(
    var resImage: Int,
    var menuName: String,
    var menuCode: Int,
    var time: Long? = 0L
)
