package cn.calravio.chatroom.vm

/**
 * Runs the complete callback at once, on the caller's thread.
 */
internal fun notifyRoomBackgroundComplete(complete: () -> Unit) {
    complete()
}
