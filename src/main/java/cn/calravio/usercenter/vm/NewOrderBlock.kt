/*
 * Wraps the repository's new-order call as a suspending no-argument function that returns
 * ApiResponse<OrderInfoDTO>.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.OrderInfoDTO

internal class NewOrderBlock(
    private val viewModel: SkillViewModel,
    private val params: HashMap<String, Any?>
) : suspend () -> ApiResponse<OrderInfoDTO> {
    override suspend fun invoke(): ApiResponse<OrderInfoDTO> {
        // Passes the caller's params map itself, not a copy, and reads skillRepo from the view
        // model at each call.
        return viewModel.skillRepo.newOrder(params)
    }
}
