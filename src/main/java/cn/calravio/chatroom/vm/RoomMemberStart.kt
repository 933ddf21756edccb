package cn.calravio.chatroom.vm

/** 房间成员列表请求开始
@param start 开始 */
suspend fun ChatViewModel2.startRoomMember(
    start: () -> Unit
) {
    // Only runs the callback. No view-model state changes here.
    start()
}
