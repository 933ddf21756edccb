/*
 * Invokes the error callback once with the given ApiException, adding no handling.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun userAppealError(error: (ApiException) -> Unit, e: ApiException) {
    error(e)
}
