/*
 * Fetches the activity game agreement-apply result by passing the request map unchanged to the
 * view model's chat repository.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.repository.ChatResitory
import cn.calravio.common.net.ApiResponse
import com.alibaba.fastjson.JSONObject

suspend fun ChatGameViewModel.activityGameAgreementApplyRequest(map: Map<String, Any>): ApiResponse<JSONObject> {
    val chatRes: ChatResitory = this.chatRes
    return chatRes.getActivityGameAgreementApply(map)
}
