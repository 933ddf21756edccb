/*
 * Runs the error block with the ApiException as receiver.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 更新展示信息失败回调
 */
suspend fun updateDisplayedInformationError(
    e: ApiException,
    error: ApiException.() -> Unit
) {
    error(e)
}
