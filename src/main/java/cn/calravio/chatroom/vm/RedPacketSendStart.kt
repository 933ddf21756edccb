package cn.calravio.chatroom.vm

/**
 * Runs the start callback directly on the caller's coroutine, without switching dispatcher.
 */
private suspend fun redPacketSendStart(start: () -> Unit) {start()}
