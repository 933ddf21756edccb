/*
 * Requests first-recharge data through the view model's chatRes.rechargeFirst with no parameters
 * and returns the JSONObject response as is.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import com.alibaba.fastjson.JSONObject

/**
 * 首冲接口请求
 */
internal class RechargeFirstRequest(private val model: ChatViewModel2) {
    suspend operator fun invoke(): ApiResponse<JSONObject> {
        return model.chatRes.rechargeFirst()
    }
}
