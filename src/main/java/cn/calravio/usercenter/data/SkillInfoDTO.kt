/*
 * Pairs an optional SkillInfoBean with a replaceable order count, and is Serializable so it can be
 * serialized as one object.
 */
package cn.calravio.usercenter.data

import cn.calravio.common.core.data.SkillInfoBean
import java.io.Serializable

data class SkillInfoDTO(
    val skillInfo: SkillInfoBean? = null,
    var countOrder: SkillOrderCount? = null,
) : Serializable
