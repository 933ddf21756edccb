/*
 * Invoking requests game level and price configuration for the given level and skillType from the
 * view model's skillRepo, and returns the ApiResponse unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.SkillConfigBean

/**
 * 请求
 */
private class SkillConfigRequest(private val viewModel: SkillViewModel, private val level: String,
                                 private val skillType: Int) {
    suspend operator fun invoke(): ApiResponse<SkillConfigBean> {
        return viewModel.skillRepo.getGameLevelAndPrice(level, skillType)
    }
}
