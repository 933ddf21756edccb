package cn.calravio.chatroom.vm

/**
 * 标记 `enterRoom` 请求完成。
 */
private fun ChatViewModelAuction.markEnterRoomComplete() {
    // The fresh Any() instance carries no data; it marks only that completion happened.
    enterRoomComplete.value = Any()
}
