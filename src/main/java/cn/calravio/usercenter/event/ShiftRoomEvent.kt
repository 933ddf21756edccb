/*
 * Pairs a nullable room id with a nullable name, both defaulting to empty.
 */
package cn.calravio.usercenter.event

data class ShiftRoomEvent(
    var roomId: String? = "",
    var name : String? = ""
)
