/*
 * Fetches the recommend-only rank list by delegating to the view model's repository with the given
 * request and returning that repository's response as-is.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse

import com.galnoto.guoguo.entity.HappyRankListData
import com.galnoto.guoguo.entity.HappyRankRequest

suspend fun rankListOnlyRecommendRequest(model: HappyV2ViewModel, request: HappyRankRequest): ApiResponse<HappyRankListData> {
    return model.happyV2Repository.rankListOnlyRecommend(request)
}
