/*
 * Hands a load failure's ApiException unchanged to the caller's error callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

fun onUserInfoLoadError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
