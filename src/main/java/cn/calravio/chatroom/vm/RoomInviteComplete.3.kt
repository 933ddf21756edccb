package cn.calravio.chatroom.vm

/**
 * Runs complete immediately on the caller's thread and does nothing else.
 */
fun roomInviteComplete(complete: () -> Unit) {
    complete()
}
