/*
 * Hands the ApiException unchanged to the error callback and does nothing else.
 */
package cn.calravio.login.vm

import cn.calravio.common.net.exception.ApiException

suspend fun GetInitialAvatarsError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
