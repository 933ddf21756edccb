/*
 * Requests the rank index for the given params map through the view model's yuLeResitory.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import com.galnoto.guoguo.entity.RankIndex

internal suspend fun rankCharmWealthRequest(viewModel: RecommendViewModel, params: Map<String, Any>): ApiResponse<RankIndex> =
    viewModel.yuLeResitory.getRankIndex(params)
