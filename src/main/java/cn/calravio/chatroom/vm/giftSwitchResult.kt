/*
 * Assigns the given JSONObject to giftSwitch's value, including null when none is passed.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

suspend fun ChatViewModelAuction.giftSwitchResult(it: JSONObject?) {
    giftSwitch.value = it
}
