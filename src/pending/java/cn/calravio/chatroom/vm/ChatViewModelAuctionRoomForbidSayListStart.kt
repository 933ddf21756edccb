package cn.calravio.chatroom.vm

/**
 * Unlike the room detail steps, these callbacks are required.
 */
private fun roomForbidSayListStart(onStart: () -> Unit) {
    onStart()
}
