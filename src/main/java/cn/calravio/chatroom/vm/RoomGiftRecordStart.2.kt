package cn.calravio.chatroom.vm

/**
 * Runs start immediately on the caller's thread and does nothing else.
 */
fun roomGiftRecordStart(start: () -> Unit) {
    start()
}
