/*
 * Fetches follow status for taUid by delegating directly to the view model's
 * conversationRepository.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.core.data.FollowStausBean
import cn.calravio.common.net.ApiResponse

/**
 * 关系请求
 */
internal suspend fun ConversationViewModel.requestRelationship(taUid: String): ApiResponse<FollowStausBean> {
    return conversationRepository.getRelationship(taUid)
}
