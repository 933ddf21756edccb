/*
 * Delegates to viewModel.rep.getGameList for roomId, returning the response as is without checking
 * it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.GameModeListBean

internal suspend fun fetchGameList(viewModel: UserViewModel, roomId: String): ApiResponse<GameModeListBean> {
    return viewModel.rep.getGameList(roomId)
}
