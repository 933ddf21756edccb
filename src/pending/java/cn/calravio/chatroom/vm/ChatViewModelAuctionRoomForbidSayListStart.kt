package cn.calravio.chatroom.vm

/**
 * Unlike the room detail steps, these callbacks are required.
 */
internal fun roomForbidSayListStart(onStart: () -> Unit) {
    onStart()
}
