/*
 * Forwards a conversation-creation ApiException unchanged to the caller's error callback.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal fun onCreateConversationError(
    e: ApiException,
    error: (ApiException) -> Unit,
) {
    error(e)
}
