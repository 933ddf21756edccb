/*
 * Passes an ApiException from a password reset to the error callback.
 */
package cn.calravio.login.vm

import cn.calravio.common.net.exception.ApiException

internal fun resetPwdError(e: ApiException, onError: (error: ApiException) -> Unit) {
    onError.invoke(e)
}
