/*
 * Suspends while the repository fetches room status as a raw JSON object response.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse

import com.alibaba.fastjson.JSONObject

internal suspend fun MainViewModel.fetchRoomRelateStatus(): ApiResponse<JSONObject> =
    mainRepository.getRoomRelateStatus()
