/*
 * Queries chatRes for forbid-or-black status with the caller's parameter map and returns the raw
 * fastjson-backed response unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import com.alibaba.fastjson.JSONObject

internal suspend fun ChatViewModelAuction.forbidOrBlackStatusRequest(
    map: Map<String, Any>,
): ApiResponse<JSONObject> {
    return chatRes.forbidOrBlackStatus(map)
}
