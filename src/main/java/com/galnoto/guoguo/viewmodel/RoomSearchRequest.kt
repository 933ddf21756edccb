/*
 * Runs a room search by passing the parameter map unchanged to the model's yuLeResitory and
 * returning its list response without changes.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import com.galnoto.guoguo.entity.RoomEntity

// 异步请求：调用网络接口 roomSearch
internal class RoomSearchRequest(
    private val model: RecommendViewModel,
    private val map: Map<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<List<RoomEntity>> = model.yuLeResitory.roomSearch(map)
}
