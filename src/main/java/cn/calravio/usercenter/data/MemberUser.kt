/*
 * Pairs two optional GuildMemberBean values, user and member, both defaulting to null.
 */
package cn.calravio.usercenter.data

data class MemberUser(
    val user: GuildMemberBean? = null,
    val member: GuildMemberBean? = null,
)
