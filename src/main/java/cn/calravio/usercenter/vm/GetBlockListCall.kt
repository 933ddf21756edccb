/*
 * Runs the block-list fetch through the view model's rep, sending the update-time string fixed at
 * construction.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.BlockListDTO

class GetBlockListCall(
    private val viewModel: UserViewModel,
    private val updateTime: String
) {

    suspend operator fun invoke(): ApiResponse<BlockListDTO> {
        return viewModel.rep.getBlockList(updateTime)
    }
}
