package cn.calravio.common.core.data

import java.io.Serializable

/**
 * 陪玩师（大神）资料，推荐列表、下单页和技能配置页共用。
 */
data class MasterInfoBean(
    var uid: String? = "",
    var name: String? = "",
    var avatar: String? = "",
    var isDynamicAvatar: Boolean? = false, // 是否是动态头像
    var sex: Int? = 0,
    var label: String? = "", // 用户标签
    var wealth: Long? = 0L, // 阔气值
    var charm: Long? = 0L, // 魅力值
    var level: String? = "", // 陪玩师等级
    var isBuddy: Boolean? = false, // 是否是陪玩师
    var isBan: Boolean? = false,
    var isDeleted: Boolean? = false,
    var roomId: String? = "", // 所在房间
    var ping: String? = "" // 分页游标
) : Serializable
