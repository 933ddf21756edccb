/*
 * Hands a failed room request's ApiException straight to the error callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 获取公会直播间失败回调
 */
private suspend fun guildRoomError(
    e: ApiException,
    error: (ApiException) -> Unit,
) {
    error.invoke(e)
}
