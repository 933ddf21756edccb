package cn.calravio.chatroom.vm

/**
 * 房间点赞请求成功的处理函数
 */
internal fun ChatViewModel.roomLikeSuccess(it: Any) {
    //点赞成功无需操作
}

/**
 * Takes no callbacks or view model, so one instance suits every like call.
 */
internal class RoomLikeSuccess {
    suspend operator fun invoke(result: Any) {
        // The result is not used.
    }
}
