/*
 * Forwards an ApiException unchanged to the caller's error callback, adding nothing else.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal fun checkUnderageTagError(
    e: ApiException,
    error: (e: ApiException) -> Unit
) {
    error.invoke(e)
}
