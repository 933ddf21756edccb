package cn.calravio.chatroom.vm

/**
 * Only invokes the complete callback; anything it throws reaches the caller.
 */
private suspend fun roomGiftRecordComplete(complete: () -> Unit) {
    complete()
}
