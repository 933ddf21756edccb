/*
 * Serializable holder of a nullable order count that defaults to zero; SkillInfoDTO embeds it.
 */
package cn.calravio.usercenter.data

import java.io.Serializable

data class SkillOrderCount(val countOrder: Int? = 0) :  Serializable
