package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

/**
 * Ignores the returned data; a successful ping updates nothing here.
 */
private suspend fun keepRoomAlivePingSuccess(data: RetData) {
    // 无需处理
}
