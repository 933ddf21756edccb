package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.SkillAppraiseDTO

/**
 * Delivers the DTO exactly once per invoke, with no null or empty checks.
 */
class SkillReviewsSuccess(private val success: (SkillAppraiseDTO) -> Unit) {
    suspend operator fun invoke(dto: SkillAppraiseDTO) {
        success(dto)
    }
}
