/*
 * Adapts the optional gift wall error callback into a suspend ApiException handler, where a null
 * callback is skipped.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal fun giftWallFailed(error: ((ApiException) -> Unit)?): suspend (ApiException) -> Unit = { e ->
    error?.invoke(e)
}
