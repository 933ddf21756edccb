/*
 * Fetches the room collect count by delegating to rep and returning its ApiResponse unchanged.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import com.galnoto.guoguo.entity.RoomCollectCountBean

/**
 * 获取到我的房间数量的网络请求
 * @receiver MineViewModel
 */
suspend fun MineViewModel.getRoomCollectCountRequest(): ApiResponse<RoomCollectCountBean> {
	return rep.getRoomCollectCount()
}
