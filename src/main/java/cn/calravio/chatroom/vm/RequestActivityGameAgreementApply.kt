/*
 * Forwards the map to chatRes.getActivityGameAgreementApply and returns its response without
 * checking keys or result.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

import com.alibaba.fastjson.JSONObject

internal suspend fun ChatViewModelAuction.requestActivityGameAgreementApply(
    map: Map<String, Any>
): ApiResponse<JSONObject> {
    return chatRes.getActivityGameAgreementApply(map)
}
