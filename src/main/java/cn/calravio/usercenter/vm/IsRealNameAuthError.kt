/*
 * Passes the given ApiException unchanged to the supplied error callback, doing nothing else.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

fun isRealNameAuthError(
        e: ApiException,
        error: (e: ApiException) -> Unit
) {
    error(e)
}
