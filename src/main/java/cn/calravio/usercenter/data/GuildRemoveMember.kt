/*
 * Holds one uid, which defaults to an empty string but also accepts null.
 */
package cn.calravio.usercenter.data

data class GuildRemoveMember(
    var uid:String? = ""
)
