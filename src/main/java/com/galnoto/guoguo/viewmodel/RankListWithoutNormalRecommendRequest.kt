/*
 * Fetches the rank list without normal recommendations by delegating to the view model's
 * repository with the given request, returning its response as-is.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse

import com.galnoto.guoguo.entity.HappyRankListData
import com.galnoto.guoguo.entity.HappyRankRequest

suspend fun rankListWithoutNormalRecommendRequest(model: HappyV2ViewModel, request: HappyRankRequest): ApiResponse<HappyRankListData> {
    return model.happyV2Repository.rankListWithoutNormalRecommend(request)
}
