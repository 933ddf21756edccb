package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Passes the exception straight to the callback and stores nothing.
 */
private suspend fun roomPkSearchError(
    e: ApiException,
    error: (ApiException) -> Unit
) {
    error(e)
}
