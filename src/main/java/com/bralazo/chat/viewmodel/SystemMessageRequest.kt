/*
 * Requests system messages for updateTime through conversationRepository and returns the untyped
 * ApiResponse as is.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.ApiResponse

/**
 * 请求系统消息
 */
internal suspend fun ConversationViewModel.requestSystemMessage(updateTime: String): ApiResponse<Any> {
    return conversationRepository.getSystemMessage(updateTime)
}
