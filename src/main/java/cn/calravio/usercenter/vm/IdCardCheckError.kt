/*
 * Calls the error callback with the given ApiException, adding no handling.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

private fun idCardCheckError(error: (ApiException) -> Unit, e: ApiException) {
    error(e)
}
