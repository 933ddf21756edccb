/*
 * Relays an update failure's ApiException directly to the supplied error callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

fun onUserInfoUpdateError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
