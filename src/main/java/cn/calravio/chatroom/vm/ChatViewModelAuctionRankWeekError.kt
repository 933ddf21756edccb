/*
 * Forwards the week rank ApiException unchanged to the caller's error handler.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun rankWeekError(e: ApiException, onError: (ApiException) -> Unit) { onError(e) }
