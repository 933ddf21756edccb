package cn.calravio.chatroom.vm

/**
 * Only runs the caller's start callback; no view-model state is touched.
 */
private suspend fun leaveRoomStart(start: () -> Unit) {
    // 请求开始
    start.invoke()
}
