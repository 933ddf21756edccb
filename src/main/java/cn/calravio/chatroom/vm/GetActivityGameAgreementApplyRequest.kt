/*
 * Sends the apply request by passing the config map unchanged to chatRes and returning its
 * ApiResponse wrapping a JSONObject.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

import com.alibaba.fastjson.JSONObject

suspend fun ChatViewModel2.getActivityGameAgreementApplyRequest(config: Map<String, Any>): ApiResponse<JSONObject> {
    return chatRes.getActivityGameAgreementApply(config)
}
