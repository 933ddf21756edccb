package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.SkillItemStatus

/**
 * Block step of getItemsStatus: the params map goes to the repository as given.
 */
class SkillViewModelGetItemsStatusBlock(
    private val viewModel: SkillViewModel,
    private val params: HashMap<String, Any?>
) : suspend () -> ApiResponse<SkillItemStatus> {
    override suspend fun invoke(): ApiResponse<SkillItemStatus> {
        return viewModel.skillRepo.getItemsStatus(params)
    }
}
