package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse

internal class RandomDispatchRoomIdBlock(
    private val viewModel: GameGangupViewModel
) {
    /**
     * Takes no filters and returns an untyped map that the caller must read.
     */
    suspend operator fun invoke(): ApiResponse<Map<String, Any>> {
        return viewModel.gameGangupRepository.getRandomDispatchRoom()
    }
}
