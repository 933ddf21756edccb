package cn.calravio.chatroom.vm

/**
 * No step runs before the user-info request starts.
 */
private suspend fun refreshMyUserInfoStart() {}
