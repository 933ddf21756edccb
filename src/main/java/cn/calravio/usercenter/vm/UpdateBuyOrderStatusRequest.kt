/*
 * Suspend function object that, on each invocation, hands the stored params map to
 * skillRepo.updateSkillInfo and returns its nullable ApiResponse carrying SkillMusicUrl data.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.SkillMusicUrl

// 更新订单状态的请求，通过更新技能信息的接口提交
internal class UpdateBuyOrderStatusRequest(
    private val viewModel: SkillViewModel,
    private val params: HashMap<String, Any?>
) : suspend () -> ApiResponse<SkillMusicUrl>? {

    override suspend operator fun invoke(): ApiResponse<SkillMusicUrl>? {
        return viewModel.skillRepo.updateSkillInfo(params)
    }
}
