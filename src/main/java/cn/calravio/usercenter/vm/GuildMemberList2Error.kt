/*
 * Passes the ApiException unchanged to the caller's error callback and adds no handling of its
 * own.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 获取公会成员列表2失败回调
 */
private suspend fun guildMemberList2Error(
    e: ApiException,
    error: (ApiException) -> Unit,
) {
    error.invoke(e)
}
