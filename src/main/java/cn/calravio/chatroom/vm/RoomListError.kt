/*
 * Forwards the room list ApiException unchanged into the caller's error callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun roomListError(
    e: ApiException,
    error: (ApiException) -> Unit
) = error(e)
