/*
 * Adapts an optional error callback into a suspend ApiException handler, where a null callback
 * makes it do nothing.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal fun giftRecordRequestFailed(error: ((ApiException) -> Unit)?): suspend (ApiException) -> Unit = { e ->
    error?.invoke(e)
}
