/*
 * Loads the friend tab categories through the view model's gameGangupRepository; as a suspend
 * call, it must run inside a coroutine.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.FriendCateGoryEntity
import cn.calravio.common.net.ApiResponse

private class FriendTabRequest(
    private val viewModel: GameGangupViewModel,
) {
    suspend operator fun invoke(): ApiResponse<FriendCateGoryEntity> {
        return viewModel.gameGangupRepository.getFriendTab()
    }
}
