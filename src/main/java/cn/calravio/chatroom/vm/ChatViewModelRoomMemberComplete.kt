package cn.calravio.chatroom.vm

/**
 * 直播间人员完成调用的方法
 * @param complete 完成时调用的函数
 */
private fun roomMemberComplete(
    complete: () -> Unit,
){
    // Runs the caller's completion callback; this function keeps no state.
    complete()
}
