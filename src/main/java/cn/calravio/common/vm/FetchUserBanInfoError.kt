/*
 * Wraps a nullable error callback in a suspend lambda; when the callback is null, the exception is
 * dropped.
 */
package cn.calravio.common.vm

import cn.calravio.common.net.exception.ApiException

internal fun fetchUserBanInfoError(
    error: ((ApiException) -> Unit)?
): suspend (ApiException) -> Unit = {
    error?.invoke(it)
}
