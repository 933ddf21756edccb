/*
 * Wraps one SkillAppraiseContent, null by default, under the reviewsWithCount field.
 */
package cn.calravio.usercenter.data

data class SkillAppraiseDTO(
    val reviewsWithCount:SkillAppraiseContent?=null,
)
