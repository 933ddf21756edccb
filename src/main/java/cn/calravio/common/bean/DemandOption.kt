/*
 * Serializable holder of demand strings and SkillGameLevel entries, plus a title for those levels.
 */
package cn.calravio.common.bean

import cn.calravio.common.core.data.SkillGameLevel

import java.io.Serializable

data class DemandOption(
    val demand: List<String>? = null,
    val duan: List<SkillGameLevel>? = null,
    val duanTitle: String? = ""
) : Serializable
