/*
 * Captures a view model and a skill id; invoking it from a coroutine returns the repository's
 * order-count response for that skill.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.OrderCountBean

class SkillViewModelGetOrderCountBlock(
    private val viewModel: SkillViewModel,
    private val skillId: String,
) {
    suspend operator fun invoke(): ApiResponse<OrderCountBean> {
        return viewModel.skillRepo.getOrderCount(skillId)
    }
}
