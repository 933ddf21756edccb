package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.HappyRankRequest

/** 发起分组排行榜请求。 */
internal suspend inline fun rankListGroupByLabelRequest(
    viewModel: HappyV2ViewModel,
    requestBody: HappyRankRequest
) = viewModel.happyV2Repository.rankListGroupByLabel(requestBody)
