/*
 * Suspends while chatRes runs the gift synthesis request with the given parameter map, returning
 * its ApiResponse of JSONObject as is.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

import com.alibaba.fastjson.JSONObject

internal suspend fun ChatViewModel.requestGiftSynthesis(
    map: Map<String, Any>
): ApiResponse<JSONObject> {
    return chatRes.getGiftSynthesis(map)
}
