/*
 * Delivers the unread system message bean unchanged to the caller's success callback.
 */
package com.bralazo.chat.viewmodel

import com.bralazo.chat.data.SystemMessageBean

/**
 * 获取未读的系统消息成功
 */
internal fun ConversationViewModel.onUnReadSystemMessageSuccess(bean: SystemMessageBean, success: (SystemMessageBean) -> Unit) {
    success(bean)
}
