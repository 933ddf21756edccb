package cn.calravio.chatroom.vm

/**
 * 开始查询直播间人员的方法
 * @param start 开始调用的函数
 */
private fun roomMemberSearchStart(
    start: () -> Unit
){
    // Runs the search start callback; this function keeps no state.
    start.invoke()
}
