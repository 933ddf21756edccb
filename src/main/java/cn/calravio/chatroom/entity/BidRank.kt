/*
 * Ranked user entry with profile, charm and wealth; every property has a default, so no arguments
 * are needed.
 */
package cn.calravio.chatroom.entity

data class BidRank(
    var name: String? = "",//昵称
    var uid: String? = "",//id
    var phone: String? = "",
    var avatar: String? = "",//头像
    var charm: Int = 0,//魅力值
    var wealth: Int = 0,////财富值
    var isBan: Boolean? = false,
    var label: String? = "",
    var sex: Int = 0,//性别
)
