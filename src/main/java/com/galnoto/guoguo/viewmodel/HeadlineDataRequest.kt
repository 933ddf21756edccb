/*
 * Fetches one headline page for pageToken through the view model's yuLeResitory.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import cn.calravio.entity.HeadlinesList

internal suspend fun headlineDataRequest(viewModel: RecommendViewModel, pageToken: String): ApiResponse<HeadlinesList> =
    viewModel.yuLeResitory.getHeadlineData(pageToken)
