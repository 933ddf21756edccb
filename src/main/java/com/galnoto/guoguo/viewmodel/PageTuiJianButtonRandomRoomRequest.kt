package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.HappyRecommendRandomRoomRequest

/** 发起推荐按钮随机房间请求。 */
internal suspend inline fun pageTuiJianButtonRandomRoomRequest(
    viewModel: HappyV2ViewModel,
    id: String
) = viewModel.happyV2Repository.pageTuiJianButtonRandomRoom(
    HappyRecommendRandomRoomRequest(id)
)
