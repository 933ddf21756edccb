/*
 * Supplies the personal room-entry call as an OnRequest. invoke suspends and delegates to the
 * model's yuLeResitory with the given parameter map, returning its ApiResponse unchanged.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse

import com.alibaba.fastjson.JSONObject

/**
 * The map is kept by reference, so any change made to it before invoke runs is sent too.
 */
class RoomEnterPersonalRequest(
    private var model: RecommendViewModel,
    private val map: MutableMap<String, Any>
) : OnRequest<JSONObject> {

    override suspend fun invoke(): ApiResponse<JSONObject> {
        return model.yuLeResitory.getRoomEnterPersonal(map)
    }

}
