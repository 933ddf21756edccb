/*
 * Groups order and review counts and a rate with the list of review beans.
 */
package cn.calravio.usercenter.data

data class SkillAppraiseContent(
    val countOrder:Int?=0,
    val countHaoReview:Int?=0,
    val countZhongReview:Int?=0,
    val countChaReview:Int?=0,
    val haoReviewRate:Float?=0F,
    val countReview:Int?=0,
    val reviews:List<SkillAppraiseBean>?,
)
