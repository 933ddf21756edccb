package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.HappyRecommendRandomRoomData

/** 请求成功：执行调用方 success 回调。 */
internal inline fun pageTuiJianButtonRandomRoomSuccess(
    data: HappyRecommendRandomRoomData,
    success: (HappyRecommendRandomRoomData) -> Unit
) = success(data)
