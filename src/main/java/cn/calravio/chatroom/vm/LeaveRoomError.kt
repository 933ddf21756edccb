package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun leaveRoomError(
    e: ApiException,
    error: ((ApiException) -> Unit)?,
) {
    // With a null callback, the error is dropped without being reported.
    error?.invoke(e)
}
