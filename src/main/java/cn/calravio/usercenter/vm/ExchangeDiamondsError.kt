/*
 * Passes an ApiException from the diamond exchange straight to the given error callback,
 * unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal fun exchangeDiamondsError(
    e: ApiException,
    error: (e: ApiException) -> Unit
) {
    error.invoke(e)
}
