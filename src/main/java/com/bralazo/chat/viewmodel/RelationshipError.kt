/*
 * Passes relationship lookup failures straight to the caller's error callback.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.exception.ApiException

/**
 * 错误处理
 */
internal fun ConversationViewModel.onRelationshipError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
