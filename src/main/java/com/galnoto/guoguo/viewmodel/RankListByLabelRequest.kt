package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.HappyRankRequest

/** 发起按标签排行榜请求。 */
internal suspend inline fun rankListByLabelRequest(
    viewModel: HappyV2ViewModel,
    requestBody: HappyRankRequest
) = viewModel.happyV2Repository.rankListByLabel(requestBody)
