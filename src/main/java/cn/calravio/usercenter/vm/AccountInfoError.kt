/*
 * Passes the ApiException unchanged to the error callback, adding no handling.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

private fun accountInfoError(error: (ApiException) -> Unit, e: ApiException) {
    error(e)
}
