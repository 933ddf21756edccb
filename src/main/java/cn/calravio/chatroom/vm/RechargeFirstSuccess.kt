/*
 * Stores a successful first-recharge JSONObject result in the view model's rechargeFirst field.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

internal class RechargeFirstSuccess(private val model: ChatViewModel2) {
    suspend operator fun invoke(result: JSONObject) {
        model.rechargeFirst.value = result
    }
}
