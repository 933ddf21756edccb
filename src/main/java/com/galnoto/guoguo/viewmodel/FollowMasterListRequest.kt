/*
 * Fetches the follow master list by passing the call to the view model's gameGangupRepository;
 * because invoke is suspend, callers need a coroutine.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.AttentionMasterRecommendDTO

private class FollowMasterListRequest(
    private val viewModel: GameGangupViewModel,
) {
    suspend operator fun invoke(): ApiResponse<AttentionMasterRecommendDTO> {
        return viewModel.gameGangupRepository.getFollowMasterList()
    }
}
