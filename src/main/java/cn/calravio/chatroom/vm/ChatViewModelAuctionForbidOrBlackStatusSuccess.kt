/*
 * Stores the forbid-or-black status JSONObject in the view model's matching value.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

internal suspend fun ChatViewModelAuction.forbidOrBlackStatusSuccess(obj: JSONObject) {
    forbidOrBlackStatus.value = obj
}
