/*
 * Holds one recommended master entry with optional profile, skill and decoration data plus mutable
 * counters. Serializable, so nested types must also be Serializable.
 */
package cn.calravio.usercenter.data

import cn.calravio.common.core.data.Decorate
import cn.calravio.common.core.data.MasterInfoBean
import cn.calravio.common.core.data.SkillInfoBean
import java.io.Serializable

data class GameMasterRecommendInfoBean(
    val buddy: MasterInfoBean? = null,
    val skill: SkillInfoBean? = null,
    var orderCount: Int = 0,
    var uid: String? = "",
    var score: String? = "",
    val decorateL: List<Decorate>? = null,
    var voicePlayStatus: Int = 0
) : Serializable
