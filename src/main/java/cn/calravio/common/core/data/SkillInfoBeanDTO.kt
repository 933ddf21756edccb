/*
 * Wraps a nullable list of skill beans as one Serializable value.
 */
package cn.calravio.common.core.data

import java.io.Serializable

data class SkillInfoBeanDTO(
    val skillsInfo: List<SkillInfoBean>?,
) : Serializable
