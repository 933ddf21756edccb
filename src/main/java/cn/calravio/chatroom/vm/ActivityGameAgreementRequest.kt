/*
 * Forwards the stored request parameters unchanged to the model's chatRes agreement call and
 * returns its API response for the caller to interpret.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

import com.alibaba.fastjson.JSONObject

internal fun interface ActivityGameAgreementRequest {
    suspend operator fun invoke(): ApiResponse<JSONObject>
}

internal class ModelActivityGameAgreementRequest(
    private val model: ChatViewModel,
    private val map: Map<String, Any>,
) : ActivityGameAgreementRequest {
    override suspend fun invoke(): ApiResponse<JSONObject> {
        return model.chatRes.getActivityGameAgreement(map)
    }
}
