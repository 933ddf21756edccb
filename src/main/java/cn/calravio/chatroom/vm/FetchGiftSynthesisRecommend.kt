/*
 * Passes the given parameter map unchanged to chatRes.getGiftSynthesisRecommend and returns its
 * response as a raw fastjson object.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import com.alibaba.fastjson.JSONObject

suspend fun ChatViewModelAuction.fetchGiftSynthesisRecommend(map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<JSONObject> {
        return chatRes.getGiftSynthesisRecommend(map)
    }
