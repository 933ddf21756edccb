/*
 * Wraps one mutable Int field, member, which defaults to zero.
 */
package cn.calravio.usercenter.event

data class UpdateRoomApplyMemberEvent(
    var member: Int = 0
)
