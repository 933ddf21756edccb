/*
 * Mutable zone and name pair with an isSelected flag that starts false.
 */
package cn.calravio.chatroom.entity

data class GameZone(
    var zone: String? = "",
    var name: String? = "",
    var isSelected: Boolean = false,
)
