/*
 * Sends the given parameter map to chatRes.getActivityGameAgreement and returns its JSONObject
 * response unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import com.alibaba.fastjson.JSONObject

suspend fun ChatViewModelAuction.requestOldActivityGameAgreement(map: Map<String, Any>): ApiResponse<JSONObject> {
    return chatRes.getActivityGameAgreement(map)
}
