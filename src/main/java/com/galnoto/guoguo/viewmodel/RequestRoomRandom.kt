/*
 * Forwards the map to yuLeResitory.getRoomRandom and returns its ApiResponse without inspecting
 * it.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse

suspend fun requestRoomRandom(model: RecommendViewModel, map: Map<String, Any>): ApiResponse<Map<String, Any>> {
    return model.yuLeResitory.getRoomRandom(map)
}
