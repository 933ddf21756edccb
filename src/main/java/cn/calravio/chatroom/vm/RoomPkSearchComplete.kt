package cn.calravio.chatroom.vm

/**
 * Only calls complete; no shared state changes.
 */
internal suspend fun roomPkSearchComplete(complete: () -> Unit) {
    complete()
}
