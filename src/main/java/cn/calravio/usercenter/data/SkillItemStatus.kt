/*
 * Holds two nullable flags that default to false; only sound can be reassigned.
 */
package cn.calravio.usercenter.data

data class SkillItemStatus(
    val brief: Boolean? = false,
    var sound: Boolean? = false
)
