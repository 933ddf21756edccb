package cn.calravio.chatroom.vm

// Start callback of the detail request; nothing to do.
suspend fun ChatViewModelAuction.roomPkDetailStart() {
}
