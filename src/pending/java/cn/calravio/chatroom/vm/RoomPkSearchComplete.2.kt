package cn.calravio.chatroom.vm

/**
 * Forwards completion to the caller's callback and changes no state.
 */
private suspend fun roomPkSearchComplete(
    complete: () -> Unit
) {
    complete()
}
