package cn.calravio.chatroom.vm

/**
 * Only calls start; no shared state changes.
 */
internal suspend fun roomPkSearchStart(start: () -> Unit) {
    start()
}
