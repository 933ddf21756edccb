/*
 * Requests the home activity banner from the view model's repository for one scene, which is fixed
 * at construction; it must be called from a coroutine.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse

import com.galnoto.guoguo.entity.ActivityDTO

private class HomeActivityBannerRequest(
    private val viewModel: GameGangupViewModel,
    private val scene: String,
) {
    suspend operator fun invoke(): ApiResponse<ActivityDTO> {
        return viewModel.gameGangupRepository.getHomeActivityBanner(scene)
    }
}
