package cn.calravio.chatroom.vm

/**
 * Runs the complete callback at once, on the caller's thread.
 */
internal fun notifyRoomBlackListComplete(complete: () -> Unit) {
    complete()
}
