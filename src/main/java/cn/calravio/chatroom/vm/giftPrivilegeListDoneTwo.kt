package cn.calravio.chatroom.vm

/**
 * Also does nothing, so calling it before or after giftPrivilegeListDone changes nothing.
 */
suspend fun ChatViewModel.giftPrivilegeListDoneTwo() {
    // Nothing to do here.
}
