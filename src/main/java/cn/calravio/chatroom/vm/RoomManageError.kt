/*
 * Calls the optional error callback, then stores the exception in roomManageError, even when no
 * callback is given.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 房间管理请求失败的处理函数
 */
internal fun ChatViewModel.roomManageError(error: ((ApiException) -> Unit)?, it: ApiException) {
    error?.invoke(it)
    roomManageError.value = it
}
