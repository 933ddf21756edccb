package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import com.alibaba.fastjson.JSONObject

/**
 * ## 获取礼物合成请求
 * @param model ChatViewModel2
 * @param map Map<String, Any>
 * - 获取礼物合成请求参数
 */
internal class ChatViewModel2GetGiftSynthesisRequest(
    private val model: ChatViewModel2,
    private val map: Map<String, Any>
) {
    /**
     * ## 获取礼物合成请求
     * @return ApiResponse<JSONObject>
     * - 返回礼物合成请求结果
     */
    suspend operator fun invoke(): ApiResponse<JSONObject> {
        // The map goes to getGiftSynthesis exactly as given. Nothing here checks its keys or
        // values.
        return model.chatRes.getGiftSynthesis(
            map
        )
    }
}
