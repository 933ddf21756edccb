/*
 * Runs the error block with the ApiException as its receiver.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 更新公会信息失败回调
 */
suspend fun updateGuildInfoError(
    e: ApiException,
    error: ApiException.() -> Unit
) {
    error(e)
}
