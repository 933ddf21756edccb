/*
 * Holds nullable duan, type and name, defaulting to 0, 0 and empty text, plus a non-null
 * isSelected flag starting false.
 */
package cn.calravio.common.core.data

data class SkillGameLevel(
    var duan: Int? =0,
    var type: Int? =0,
    var name: String? = "",
    var isSelected:Boolean = false,
)
