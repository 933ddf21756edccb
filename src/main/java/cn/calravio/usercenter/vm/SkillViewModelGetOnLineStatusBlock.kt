/*
 * Captures a view model and a uid; invoking it from a coroutine returns the repository's
 * online-status response for that uid.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.OnLineStatusBean
import cn.calravio.common.net.ApiResponse

class SkillViewModelGetOnLineStatusBlock(
    private val viewModel: SkillViewModel,
    private val uid: String,
) {
    suspend operator fun invoke(): ApiResponse<OnLineStatusBean> {
        return viewModel.skillRepo.getOnLineStatus(uid)
    }
}
