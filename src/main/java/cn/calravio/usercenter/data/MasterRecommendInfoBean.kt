/*
 * Holds one recommended entry built from optional nested beans. Every parameter has a default, so
 * partial data still builds. voicePlayStatus, itemType, isOnline, label and room can be reassigned
 * after creation.
 */
package cn.calravio.usercenter.data

import cn.calravio.common.core.data.MasterInfoBean
import cn.calravio.common.core.data.SkillInfoBean

data class MasterRecommendInfoBean(
    val buddyInfo: MasterInfoBean? = null,
    val skillInfo: SkillInfoBean? = null,
    val countInfo: OrderCountBean? = null,
    val mikeInfo: MikeInfoBean? = null,
    var voicePlayStatus: Int = 0,
    var itemType: Int = 0,
    var isOnline: Boolean? = false,
    var label: String? = "",
    var room: List<RoomBean>? = null,
    val orderCount: String? = null

)
