/*
 * Forwards an announcement ApiException unchanged to the caller-supplied error callback.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.exception.ApiException

/**
 * 错误处理
 */
internal fun ConversationViewModel.onOfficeAnnouncementError(e: ApiException, error: (ApiException) -> Unit) {
    error(e) // 回调
}
