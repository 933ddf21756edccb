package cn.calravio.chatroom.vm

/**
 * 直播间麦位接受开始时调用的方法
 * @param start 开始时调用的函数
 */
private fun roomMikeAcceptStart(
    start: () -> Unit,
){
    // Runs the caller's start callback before the mike accept request.
    start.invoke()
}
