/*
 * Requests gift synthesis recommendations through chatRes, passing the map given at construction
 * and returning the raw ApiResponse of JSONObject.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

import com.alibaba.fastjson.JSONObject

internal class GetGiftSynthesisRecommendRequest(
    private val viewModel: ChatViewModel2,
    private val map: Map<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<JSONObject> = viewModel.chatRes.getGiftSynthesisRecommend(
        map
    )
}
