/*
 * Records whether a guild is joined: guildId is required, and isJoined defaults to false.
 */
package cn.calravio.usercenter.data

data class JoinedGuildInfoBean(
    val guildId: String,
    val isJoined: Boolean? = false
)
