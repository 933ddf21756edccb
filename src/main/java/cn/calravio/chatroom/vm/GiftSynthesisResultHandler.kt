/*
 * Suspend callback that stores each received fastjson JSONObject as the value of the view model's
 * getGiftSynthesis.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

internal class GiftSynthesisResultHandler(private val viewModel: ChatGameViewModel) : suspend (JSONObject) -> Unit {
    override suspend fun invoke(obj: JSONObject) {
        viewModel.getGiftSynthesis.value = obj
    }

}
