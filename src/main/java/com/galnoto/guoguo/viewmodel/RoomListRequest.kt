/*
 * Supplies the room-list call as an OnRequest. invoke delegates to the model's yuLeResitory with
 * the stored parameter map and returns its ApiResponse<RoomData> as is.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse

import com.galnoto.guoguo.entity.RoomData

class RoomListRequest(private var model: RecommendViewModel, private val map: MutableMap<String, Any>) :
    OnRequest<RoomData> {

    override suspend fun invoke(): ApiResponse<RoomData> =
        model.yuLeResitory.getRoomList(map)

}
