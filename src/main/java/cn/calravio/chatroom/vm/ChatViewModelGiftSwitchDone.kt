package cn.calravio.chatroom.vm

/**
 * Does nothing; giftSwitchOnComplete is the handler that posts the completion signal.
 */
suspend fun ChatViewModel.giftSwitchDone() {
    // Nothing to do here.
}
