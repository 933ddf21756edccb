package cn.calravio.chatroom.vm

/**
 * 空操作
 */
private suspend fun ChatGameViewModel.refreshMyUserInfoEmpty() {
}
