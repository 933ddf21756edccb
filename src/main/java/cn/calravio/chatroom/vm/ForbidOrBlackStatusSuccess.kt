/*
 * Stores the returned JSONObject as the model's forbidOrBlackStatus value, replacing the previous
 * one.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

internal suspend fun forbidOrBlackStatusSuccess(model: ChatViewModel2, obj: JSONObject) {
    model.forbidOrBlackStatus.value = obj
}
