/*
 * Holds a parameter map fixed at construction and passes it to chatRes.getGiftSynthesisRecommend
 * on every invoke, returning that ApiResponse unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import com.alibaba.fastjson.JSONObject

class GiftSynthesisRecommendRequest(
    private val viewModel: ChatViewModel,
    private val map: Map<String, Any?>,
) {
    suspend operator fun invoke(): ApiResponse<JSONObject> {
        return viewModel.chatRes.getGiftSynthesisRecommend(map)
    }
}
