package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

/**
 * ## 获取礼物合成请求成功
 * @param model ChatViewModel2
 */
internal class ChatViewModel2GetGiftSynthesisSuccess(
    private val model: ChatViewModel2
) {
    /**
     * ## 获取礼物合成请求成功
     * @return Unit
     * - 获取礼物合成请求成功
     */
    suspend operator fun invoke(it: JSONObject) {
        // The raw JSON object replaces the model's getGiftSynthesis value. No fields are read
        // here.
        model.getGiftSynthesis.value = it
    }
}
