/*
 * Holds a read-only name and url, which are nullable but default to empty strings.
 */
package cn.calravio.usercenter.data

data class SkillManageBean(
    val name: String? = "",
    val url: String? = ""
)
