/*
 * Forwards the ApiException unchanged to the caller's error callback, adding nothing.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

private fun describeFaceVerifyError(error: (ApiException) -> Unit, e: ApiException) {
    error(e)
}
