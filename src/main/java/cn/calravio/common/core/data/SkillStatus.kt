/*
 * Pairs a skill id with a status string, and isOpen is true only for the exact string "open".
 */
package cn.calravio.common.core.data

import java.io.Serializable

data class SkillStatus(
    var skillId: String? = null,
    var status: String? = ""
) : Serializable {
    fun isOpen() = "open" == status
}
