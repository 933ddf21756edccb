/*
 * Serializable data holder for a skill type's numeric type, name, logos and tag.
 */
package cn.calravio.common.bean

import java.io.Serializable

data class SkillTypeBean(
        val type: Int? = 0,
        val name: String? = null,
        val logo: String? = null,
        val logoV1: String? = null,
        val tag: String? = null
) : Serializable
