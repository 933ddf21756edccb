/*
 * Carries an optional guild list plus a separate myGuildId, both null by default.
 */
package cn.calravio.usercenter.data

data class GuildInfoDTO(
    val guildList: List<GuildInfoBean>? = null,
    var myGuildId: String? = null
)
