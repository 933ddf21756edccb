/*
 * Stores the given JSONObject in the view model's getGiftSynthesisRecommend field, replacing any
 * earlier value.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

class GiftSynthesisRecommendSuccessAction(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke(obj: JSONObject) {
        viewModel.getGiftSynthesisRecommend.value = obj
    }
}
