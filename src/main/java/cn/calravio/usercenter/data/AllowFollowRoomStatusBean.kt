/*
 * Holds allowFollow as a nullable string that defaults to empty rather than as a Boolean.
 */
package cn.calravio.usercenter.data

data class AllowFollowRoomStatusBean(
    val allowFollow: String? = ""
)
