/*
 * Passes the ApiException straight to the error callback without wrapping or suspending.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun rejectOrderError(error: (ApiException) -> Unit, e: ApiException) {
    error(e)
}
