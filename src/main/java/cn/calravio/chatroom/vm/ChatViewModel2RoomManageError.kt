package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
房间管理错误
@param e 异常
@param error 错误回调
 */
suspend fun ChatViewModel2.reportRoomManageError(
    e: ApiException,
    error: ((ApiException) -> Unit)?,
) {
    // A null callback is skipped, but the state update below still runs.
    error?.invoke(e)

    // Set after the callback, so observers see the error after the caller does.
    roomManageError.value = e
}
