package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Drops the error, so a failed ping is not shown from here.
 */
private suspend fun keepRoomAlivePingError(e: ApiException) {
    // 无需处理
}
