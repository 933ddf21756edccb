/*
 * Pairs a nullable member list with a nullable list of UserInfo records.
 */
package cn.calravio.usercenter.data

import cn.calravio.common.core.data.UserInfo

data class GuildMemberDTO(
    var memberList: List<GuildMemberBean>? = null,
    var usersInfo: List<UserInfo>? = null
)
