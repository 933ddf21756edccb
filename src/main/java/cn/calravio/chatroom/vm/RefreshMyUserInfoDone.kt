package cn.calravio.chatroom.vm

/**
 * 完成
 */
private suspend fun ChatGameViewModel.refreshMyUserInfoDone() {
}
