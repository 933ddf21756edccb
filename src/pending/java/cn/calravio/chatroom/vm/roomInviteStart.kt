package cn.calravio.chatroom.vm

/**
 * Only invokes the start callback; anything it throws reaches the caller.
 */
private suspend fun roomInviteStart(start: () -> Unit) {
    start()
}
