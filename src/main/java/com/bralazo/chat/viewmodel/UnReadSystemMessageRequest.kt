/*
 * Fetches the unread system message count as a SystemMessageBean, delegating entirely to
 * conversationRepository.countUnReadNotice.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.ApiResponse

import com.bralazo.chat.data.SystemMessageBean

/**
 * 获取未读的系统消息数[com.bralazo.chat.data.SystemMessageBean]
 */
internal suspend fun ConversationViewModel.requestUnReadSystemMessage(): ApiResponse<SystemMessageBean> {
    return conversationRepository.countUnReadNotice()
}
