/*
 * Passes the read-only parameter map, where enterRoomCall takes a MutableMap, to
 * yuLeResitory.getActivityGift and returns its ApiResponse wrapping a ListData of Headlines.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import cn.calravio.entity.ListData
import com.galnoto.guoguo.entity.Headlines

suspend fun RecommendViewModel.getActivityGiftCall(map: Map<String, Any>): ApiResponse<ListData<Headlines>> = yuLeResitory.getActivityGift(map)
