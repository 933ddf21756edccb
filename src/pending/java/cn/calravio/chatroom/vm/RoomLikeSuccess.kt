package cn.calravio.chatroom.vm

/**
 * 房间点赞请求成功的处理函数
 */
internal fun ChatViewModel.roomLikeSuccess(it: Any) {
    //点赞成功无需操作
}
