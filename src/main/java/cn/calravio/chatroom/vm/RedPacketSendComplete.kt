package cn.calravio.chatroom.vm

/**
 * Runs the complete callback directly on the caller's coroutine, without switching dispatcher.
 */
private suspend fun redPacketSendComplete(complete: () -> Unit) {complete()}
