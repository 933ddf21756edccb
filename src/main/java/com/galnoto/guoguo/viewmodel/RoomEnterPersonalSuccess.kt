/*
 * Publishes the JSON from a successful personal room-entry request, unchanged, to the model's
 * getRoomEnterPersonal holder.
 */
package com.galnoto.guoguo.viewmodel

import com.alibaba.fastjson.JSONObject

/**
 * 获取房间信息
 */
class RoomEnterPersonalSuccess(private val model: RecommendViewModel) :
    OnRequestSuccess<JSONObject> {

    override fun invoke(Object: JSONObject) {
        model.getRoomEnterPersonal?.value = Object
    }
}
