/*
 * Suspends while the model's chatRes fetches room VIP info with the caller's parameter map,
 * returning the ApiResponse wrapping a fastjson JSONObject unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

import com.alibaba.fastjson.JSONObject

import java.util.HashMap

suspend fun roomVipInfoRequest(model: ChatViewModel, params: HashMap<String, Any>): ApiResponse<JSONObject> {
    return model.chatRes.roomVipInfo(params)
}
