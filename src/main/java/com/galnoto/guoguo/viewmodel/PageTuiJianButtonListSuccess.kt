package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.HappyRecommendButtonData

/** 请求成功：执行调用方 success 回调。 */
internal inline fun pageTuiJianButtonListSuccess(
    data: HappyRecommendButtonData,
    success: (HappyRecommendButtonData) -> Unit
) = success(data)
