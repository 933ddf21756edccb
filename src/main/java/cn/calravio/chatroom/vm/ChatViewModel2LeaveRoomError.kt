/*
 * Passes a failed leave-room ApiException to the optional error callback, if one is given.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun leaveRoomError(error: ((ApiException) -> Unit)?, e: ApiException) {
    // 请求失败的处理
    error?.invoke(e)
}
