/*
 * Forwards an ApiException from the diamond balance call unchanged to the caller's error callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal fun getDiamondBalanceError(
    e: ApiException,
    error: (e: ApiException) -> Unit
) {
    error.invoke(e)
}
