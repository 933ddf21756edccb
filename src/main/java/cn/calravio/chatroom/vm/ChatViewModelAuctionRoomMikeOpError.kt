/*
 * Reports a room mike operation failure to the optional callback, then stores the exception in
 * roomMikeOpError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun ChatViewModelAuction.handleRoomMikeOpError(e: ApiException, error: ((ApiException) -> Unit)?) {
    error?.invoke(e)
    roomMikeOpError.value = e
}
