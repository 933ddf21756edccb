package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import com.alibaba.fastjson.JSONObject

/**
 * @param auction ChatViewModelAuction
 * @param map MutableMap<String, Any?>
 * @return ApiResponse<JSONObject>
 */
suspend fun giftSynthesisRequest(
    auction: ChatViewModelAuction,
    map: MutableMap<String, Any?>
): ApiResponse<JSONObject> = auction.chatRes.getGiftSynthesis(map)
