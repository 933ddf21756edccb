package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Passes the ApiException unchanged to the caller's error handler.
 */
private fun imageCheckError(error: (ApiException) -> Unit, e: ApiException) {
    error(e)
}
