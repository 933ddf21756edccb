/*
 * Groups optional mutable lists of duan entries and SkillPrice entries, both defaulting to null.
 */
package cn.calravio.usercenter.data

data class SkillLevelAndPriceDTO(
    val duan: MutableList<GameDuanBean>? = null,
    val price:MutableList<SkillPrice>? = null)
