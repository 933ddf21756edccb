/*
 * Suspends while resp creates a conversation with user taUid and returns the resulting ApiResponse
 * unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

import com.solvimex.im.nim.entity.ConversationId

suspend fun UserCircleRecordViewModel.createConversationRequest(taUid: String): ApiResponse<ConversationId> {
    return resp.createConversation(taUid, "")
}
