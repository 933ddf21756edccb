/*
 * Holds a time value and whether it is currently selected.
 */
package cn.calravio.chatroom.dialog

data class PkTime(
    var time: Int,
    var select: Boolean = false
)
