/*
 * Forwards the ApiException unchanged to the caller's error callback, and does nothing else.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun onRoomMikeInviteError(e: ApiException, error: (ApiException) -> Unit) {
    // 请求异常后数据处理
    error.invoke(e)
}
