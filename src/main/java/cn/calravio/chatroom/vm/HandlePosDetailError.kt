/*
 * Passes the ApiException to the optional error callback and skips a null callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun handlePosDetailError(error: ((ApiException) -> Unit)?, e: ApiException) {
    error?.invoke(e)
}
