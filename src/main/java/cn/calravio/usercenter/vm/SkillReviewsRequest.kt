/*
 * Requests the reviews of skillId, filtered by type and updateTime, from the view model's
 * orderRepository and returns its ApiResponse unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.SkillAppraiseDTO

class SkillReviewsRequest(private val viewModel: OrderViewModel, private val skillId: String, private val type: String, private val updateTime: String) {
    suspend operator fun invoke(): ApiResponse<SkillAppraiseDTO> {
        return viewModel.orderRepository.getSkillReviews(skillId, type, updateTime)
    }
}
