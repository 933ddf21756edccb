/*
 * Holds one serializable order count, which defaults to zero when not supplied.
 */
package cn.calravio.common.core.data

import java.io.Serializable

data class SkillOrderCount(
    val countOrder: Int? = 0
) : Serializable
