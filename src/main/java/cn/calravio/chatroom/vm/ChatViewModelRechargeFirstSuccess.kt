/*
 * Publishes the first-recharge JSON result by assigning it to rechargeFirst.value.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

suspend fun ChatViewModel.rechargeFirstSuccess(result: JSONObject) {
    rechargeFirst.value = result
}
