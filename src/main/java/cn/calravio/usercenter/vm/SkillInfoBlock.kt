/*
 * Wraps the repository's skill-info lookup for one fixed skill id as a suspending no-argument
 * function that returns the API response.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.SkillInfoDTO

internal class SkillInfoBlock(
    private val viewModel: SkillViewModel,
    private val skillId: String
) : suspend () -> ApiResponse<SkillInfoDTO> {
    override suspend fun invoke(): ApiResponse<SkillInfoDTO> {
        return viewModel.skillRepo.getSkillInfo(skillId)
    }
}
