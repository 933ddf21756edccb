package cn.calravio.chatroom.vm

/**
 * No step runs after the user-info request completes.
 */
private suspend fun refreshMyUserInfoComplete() {}
