package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.RoomCollectCountBean

/**
 * 获取到我的房间数量成功
 * @receiver MineViewModel
 * @param bean RoomCollectCountBean
 * @param success Function1<RoomCollectCountBean, Unit>
 */
suspend fun MineViewModel.getRoomCollectCountSuccess(bean: RoomCollectCountBean, success: (RoomCollectCountBean) -> Unit) {
    // The bean goes straight to the callback, unchecked and unchanged.
    success(bean)
}
