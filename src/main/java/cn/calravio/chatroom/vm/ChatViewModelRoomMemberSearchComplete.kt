package cn.calravio.chatroom.vm

/**
 * 直播间人员查询完成调用的方法
 * @param complete 完成调用的函数
 */
private fun roomMemberSearchComplete(
    complete: () -> Unit,
){
    // Runs the search completion callback; this function keeps no state.
    complete.invoke()
}
