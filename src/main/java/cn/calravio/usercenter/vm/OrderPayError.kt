/*
 * Hands the ApiException unchanged to the error callback; it never actually suspends.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun orderPayError(error: (ApiException) -> Unit, e: ApiException) {
    error(e)
}
