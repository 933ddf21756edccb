/*
 * Holds the new room name, which is nullable and empty by default.
 */
package cn.calravio.usercenter.event

data class ModifyRoomNameEvent(var name: String? = "")
