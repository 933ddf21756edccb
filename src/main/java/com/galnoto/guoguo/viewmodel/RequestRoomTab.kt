/*
 * Forwards the map to yuLeResitory.getRoomTab and returns its ApiResponse holding a ListData of
 * RoomTab, without inspecting it.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import cn.calravio.entity.ListData
import com.galnoto.guoguo.entity.RoomTab

suspend fun requestRoomTab(model: RecommendViewModel, map: Map<String, Any>): ApiResponse<ListData<RoomTab>> {
    return model.yuLeResitory.getRoomTab(map)
}
