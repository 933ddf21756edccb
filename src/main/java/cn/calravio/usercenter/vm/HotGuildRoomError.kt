/*
 * Hands a failed hot-room request's ApiException directly to the error callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 获取热门公会直播间失败回调
 */
private suspend fun hotGuildRoomError(
    e: ApiException,
    error: (ApiException) -> Unit,
) {
    error.invoke(e)
}
