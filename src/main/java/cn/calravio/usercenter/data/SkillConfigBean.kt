/*
 * Pairs a list of SkillGameLevel entries with a list of SkillPrice entries.
 */
package cn.calravio.usercenter.data

data class SkillConfigBean(
    val duan:List<SkillGameLevel>?,
    val price:List<SkillPrice>?
)
