/*
 * Forwards the ApiException as is to the error callback; nothing here suspends.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun userAppraiseError(error: (ApiException) -> Unit, e: ApiException) {
    error(e)
}
