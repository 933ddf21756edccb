/*
 * Invoking fetches skill service info for uid through the view model's skillRepo and returns the
 * raw ApiResponse.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.common.net.ApiResponse

/**
 * 请求
 */
private class SkillAllInfoRequest(private val viewModel: SkillViewModel, private val uid: String) {
    suspend operator fun invoke(): ApiResponse<SkillInfoBeanDTO> {
        return viewModel.skillRepo.getSkillService(uid)
    }
}
