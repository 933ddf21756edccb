/*
 * Publishes the recommend result by assigning the JSONObject to the view model's
 * getGiftSynthesisRecommend value.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

internal class GetGiftSynthesisRecommendSuccessHandler(private val viewModel: ChatViewModel2) {
    suspend operator fun invoke(`object`: JSONObject) {
        viewModel.getGiftSynthesisRecommend.value = `object`
    }
}
