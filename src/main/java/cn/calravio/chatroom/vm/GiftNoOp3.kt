package cn.calravio.chatroom.vm

// Intentionally empty callback.
private suspend fun ChatViewModelAuction.getGift3() {
}
