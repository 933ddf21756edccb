/*
 * Sends a room-manage error to the optional callback, if one is given, then assigns it to
 * roomManageError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal inline fun ChatGameViewModel.handleRoomManageError(
    e: ApiException,
    noinline error: ((ApiException) -> Unit)?,
) {
    error?.invoke(e)
    roomManageError.value = e
}
