/*
 * Forwards a game-list API exception unchanged to the given error callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal fun gameListError(e: ApiException, error: (ApiException) -> Unit) {
    error.invoke(e)
}
