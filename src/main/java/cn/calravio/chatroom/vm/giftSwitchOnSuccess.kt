/*
 * Stores the gift switch response JSON, which may be null, in giftSwitch.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

suspend fun ChatViewModel.giftSwitchOnSuccess(json: JSONObject?) {
    giftSwitch.value = json
}
