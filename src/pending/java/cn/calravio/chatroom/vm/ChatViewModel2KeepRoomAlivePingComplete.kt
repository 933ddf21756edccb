package cn.calravio.chatroom.vm

/**
 * Does nothing; completing a keep-alive ping updates no view-model state.
 */
private suspend fun keepRoomAlivePingComplete() {
    // 无需处理
}
