/*
 * Holds a single mutable Int field, member, which starts at zero.
 */
package cn.calravio.usercenter.event

data class UpdateRoomExtMemberEvent(
    var member: Int = 0
)
