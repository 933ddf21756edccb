/*
 * Holds the three query strings; invoking it from a coroutine returns the view model repository's
 * getRecommendedList(type, ping, sex) response.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.MasterRecommendDTO

class SkillViewModelGetMasterRecommendListBlock(
    private val viewModel: SkillViewModel,
    private val type: String,
    private val ping: String,
    private val sex: String
) {
    suspend operator fun invoke(): ApiResponse<MasterRecommendDTO> {
        return viewModel.skillRepo.getRecommendedList(type, ping,sex)
    }
}
