/*
 * Delegates the first-recharge request to chatRes and returns its ApiResponse unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

import com.alibaba.fastjson.JSONObject

suspend fun ChatViewModel.rechargeFirstRequest(): ApiResponse<JSONObject> {
    return chatRes.rechargeFirst()
}
