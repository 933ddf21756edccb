/*
 * Suspend callback that stores each JSONObject it receives in the view model's
 * getGiftSynthesisRecommend holder.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

class GiftSynthesisRecommendSuccess(
    private val viewModel: ChatGameViewModel,
) : suspend (JSONObject) -> Unit {
    override suspend fun invoke(value: JSONObject) {
        viewModel.getGiftSynthesisRecommend.value = value
    }
}
