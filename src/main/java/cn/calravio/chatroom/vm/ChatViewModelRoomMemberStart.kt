package cn.calravio.chatroom.vm

/**
 * 直播间人员开始调用的方法
 * @param start 开始时调用的函数
 */
private fun roomMemberStart(
    start: () -> Unit,
){
    // Runs the caller's start callback; nothing else happens before the member request.
    start()
}
