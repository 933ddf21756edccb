/*
 * Holds two nullable lists, guild members and user info, both defaulting to null.
 */
package cn.calravio.usercenter.data

import cn.calravio.common.core.data.UserInfo

data class ExitGuildMemberDTO(
    var memberList: List<GuildMemberBean>? = null,
    var usersInfo: List<UserInfo>? = null
)
