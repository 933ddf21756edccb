/*
 * Can be passed wherever a suspend SkillAppraiseDTO handler is expected, and passes each result
 * straight to the wrapped callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.SkillAppraiseDTO

internal class SkillReviewsSuccess(
    private val success: (SkillAppraiseDTO) -> Unit
) : suspend (SkillAppraiseDTO) -> Unit {
    override suspend fun invoke(dto: SkillAppraiseDTO) {
        success(dto)
    }
}
