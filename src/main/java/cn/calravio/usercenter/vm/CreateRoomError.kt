/*
 * Forwards a room-creation ApiException unchanged to the given error callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 创建房间错误回调处理
 */
private fun handleCreateRoomError(error: (ApiException) -> Unit, e: ApiException) {
    error(e)
}
