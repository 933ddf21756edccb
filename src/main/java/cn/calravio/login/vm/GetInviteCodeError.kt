/*
 * Passes the ApiException straight to the caller's error callback, adding no handling.
 */
package cn.calravio.login.vm

import cn.calravio.common.net.exception.ApiException

suspend fun GetInviteCodeError(e: ApiException, error: (ApiException) -> Unit){
    error(e)
}
