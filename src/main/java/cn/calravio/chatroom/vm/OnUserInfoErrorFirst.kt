/*
 * Forwards the ApiException to the error callback, or drops it when error is null.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun onUserInfoErrorFirst(
    e: ApiException,
    error: ((ApiException) -> Unit)?,
) {
    error?.invoke(e)
}
