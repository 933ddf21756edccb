package cn.calravio.chatroom.vm

/**
 * Runs start immediately on the calling thread and returns its result.
 */
internal fun roomListStart(start: () -> Unit) = start()
