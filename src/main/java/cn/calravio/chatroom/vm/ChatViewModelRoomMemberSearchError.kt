package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 查询直播间人员失败调用的方法
 * @param error 查询失败调用的函数
 * @param e 异常
 */
private fun roomMemberSearchError(
    error: (e: ApiException) -> Unit,
    e: ApiException,
){
    // Hands the search ApiException to the caller; roomMemberSearch keeps its value.
    error.invoke(e)
}
