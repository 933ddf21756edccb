/*
 * Forwards a fans-list ApiException unchanged to the caller's error callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

fun handleFansListError(error: (ApiException) -> Unit, e: ApiException) {
    error.invoke(e)
}
