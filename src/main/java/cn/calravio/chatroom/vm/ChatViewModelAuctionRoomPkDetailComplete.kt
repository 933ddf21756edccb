package cn.calravio.chatroom.vm

// Complete callback of the detail request; nothing to do.
suspend fun ChatViewModelAuction.roomPkDetailComplete() {
}
