/*
 * Holds one guild member's profile and standing; every field except uid and isDynamicAvatar can be
 * reassigned.
 */
package cn.calravio.usercenter.data

data class GuildMemberBean (
    var uid: String = "",
    var guildId: String? = "",
    var name: String? = "",
    var avatar: String? = null,
    val isDynamicAvatar: Boolean? = false,
    var level: Int? = 0,
    var updateTime: Long? = 0,
    var position: String? = "",
    var status: String? = "",
    var tag: String? = "",
    var displayedInformation: String? = "",
    var sex: Int? = 0,
    var isBan: Boolean? = false,
)
