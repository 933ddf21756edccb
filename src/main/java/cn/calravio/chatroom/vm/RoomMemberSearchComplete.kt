package cn.calravio.chatroom.vm

/** 房间成员列表搜索请求结束
@param complete 结束 */
suspend fun ChatViewModel2.completeRoomMemberSearch(
    complete: () -> Unit
) {
    // Only runs the callback. No view-model state changes here.
    complete()
}
