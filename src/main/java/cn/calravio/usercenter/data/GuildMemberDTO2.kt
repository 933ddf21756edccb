/*
 * Groups guild members by rank: the three single-holder ranks and the admin and member lists may
 * each be null.
 */
package cn.calravio.usercenter.data

data class GuildMemberDTO2(
    val master: MemberUser?,
    val viceMaster: MemberUser?,
    val honoraryMaster: MemberUser?,
    val admin: List<MemberUser>?,
    val member: List<MemberUser>?
)
