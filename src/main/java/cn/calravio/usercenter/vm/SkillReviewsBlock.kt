/*
 * Wraps the repository's review fetch for one skill as a suspending no-argument function that
 * returns ApiResponse<SkillAppraiseDTO>.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.SkillAppraiseDTO

internal class SkillReviewsBlock(
    private val viewModel: SkillViewModel,
    private val skillId: String,
    private val updateTime: String
) : suspend () -> ApiResponse<SkillAppraiseDTO> {
    override suspend fun invoke(): ApiResponse<SkillAppraiseDTO> {
        // Passes skillId and updateTime through unchanged, in that order.
        return viewModel.skillRepo.getSkillReviews(skillId, updateTime)
    }
}
