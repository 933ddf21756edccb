/*
 * Stores the JSONObject from a forbid-or-black status lookup in model.forbidOrBlackStatus.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

class ChatViewModelForbidOrBlackStatusSuccess(
    private val model: ChatViewModel
) {
        fun invoke(data: JSONObject) {
            model.forbidOrBlackStatus.value = data
        }
}
