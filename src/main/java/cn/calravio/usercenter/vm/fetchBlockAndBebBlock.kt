/*
 * Delegates to viewModel.rep.isBlockAndBebBlock with from and to, returning its response without
 * inspecting or unwrapping it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.BlockInfoDTO
import cn.calravio.common.net.ApiResponse

internal suspend fun fetchBlockAndBebBlock(
    viewModel: UserViewModel,
    from: String,
    to: String
): ApiResponse<BlockInfoDTO> {
    return viewModel.rep.isBlockAndBebBlock(from, to)
}
