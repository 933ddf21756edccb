/*
 * Passes the ApiException to the optional error callback, doing nothing when it is null.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun onPosDetailError(error: ((it: ApiException) -> Unit)?, it: ApiException) {
    error?.invoke(it)
}
