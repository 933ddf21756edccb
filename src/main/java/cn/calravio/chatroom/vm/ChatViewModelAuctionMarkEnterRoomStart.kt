package cn.calravio.chatroom.vm

/**
 * 标记 `enterRoom` 请求触发。
 */
private fun ChatViewModelAuction.markEnterRoomStart() {
    // A new Any() never equals an earlier one, so every call is a distinct signal.
    enterRoomStart.value = Any()
}
