package cn.calravio.chatroom.vm

/**
 * Only invokes complete; nothing is published to ViewModel state.
 */
internal suspend fun roomPkRefuseComplete(complete: () -> Unit) {
    complete()
}
