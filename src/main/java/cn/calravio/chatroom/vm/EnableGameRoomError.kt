/*
 * Passes the ApiException to the optional handler; when the handler is null, nothing happens.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun enableGameRoomError(
    e: ApiException,
    error: ((ApiException) -> Unit)?
) {
    error?.invoke(e)
}
