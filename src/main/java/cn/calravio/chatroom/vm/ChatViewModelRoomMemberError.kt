package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 直播间人员失败调用的方法
 * @param error 失败时调用的函数
 * @param e 异常
 */
private fun roomMemberError(
    error: (e: ApiException) -> Unit,
    e: ApiException,
){
    // Hands the ApiException to the caller unchanged; nothing is stored.
    error.invoke(e)
}
