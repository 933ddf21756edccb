package cn.calravio.chatroom.vm

/**
 * Runs the start callback at once, on the caller's thread.
 */
internal fun notifyRoomBlackListStart(start: () -> Unit) {
    start()
}
