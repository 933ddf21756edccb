package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.HappyRankListData

/** 请求成功：执行调用方 success 回调。 */
internal inline fun rankListByLabelSuccess(
    data: HappyRankListData,
    success: (HappyRankListData) -> Unit
) = success(data)
