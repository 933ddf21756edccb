/*
 * Passes the given ApiException unchanged to the caller-supplied error callback, nothing else.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun imageCheckFailed(e: ApiException,error: (ApiException) -> Unit) {
    error(e)
}
