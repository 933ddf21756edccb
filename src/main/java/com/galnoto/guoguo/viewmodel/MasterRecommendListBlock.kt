/*
 * Holds the type, ping and sex arguments. When invoked as a suspend function, it passes them
 * unchanged to the view model's repository and returns the repository's ApiResponse.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.MasterRecommendDTO

internal class MasterRecommendListBlock(
    private val viewModel: GameGangupViewModel,
    private val type: String?,
    private val ping: String?,
    private val sex: String?
) {
    suspend operator fun invoke(): ApiResponse<MasterRecommendDTO> {
        return viewModel.gameGangupRepository.getRecommendedList(type, ping, sex)
    }
}
