package cn.calravio.chatroom.vm

/**
 * Does no work; state changes happen in the success and error handlers.
 */
suspend fun ChatViewModel.giftPrivilegeListDone() {
    // Nothing to do here.
}
