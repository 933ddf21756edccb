/*
 * Wraps an optional status list that defaults to null; serializing it needs each SkillStatus
 * element to be Serializable too.
 */
package cn.calravio.common.core.data

import java.io.Serializable

data class SkillFindBuudyStatus(
    val status: List<SkillStatus>? = null
) : Serializable
