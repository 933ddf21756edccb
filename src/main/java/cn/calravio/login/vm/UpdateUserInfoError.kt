/*
 * Passes an ApiException from a user-info update to the error callback.
 */
package cn.calravio.login.vm

import cn.calravio.common.net.exception.ApiException

internal fun updateUserInfoError(e: ApiException, onError: (error: ApiException) -> Unit) {
    onError.invoke(e)
}
