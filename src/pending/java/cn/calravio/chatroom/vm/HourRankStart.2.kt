package cn.calravio.chatroom.vm

/**
 * Runs start synchronously on the calling thread before returning.
 */
private fun hourRankStart(start: () -> Unit) {
    start()
}
