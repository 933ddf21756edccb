/*
 * Bundles guild data and member data with an isMember flag that defaults to true.
 */
package cn.calravio.usercenter.data

data class GuildInfoBeanDTO(
    // 是否为成员
    var isMember: Boolean? = true,
    var guildInfo: GuildInfoBean? = null,
    //成员
    var memberInfo: GuildMemberBean? = null
)
