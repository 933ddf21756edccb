/*
 * Passes an ApiException from a one-key login straight to the error callback.
 */
package cn.calravio.login.vm

import cn.calravio.common.net.exception.ApiException

internal fun oneKeyLoginUCloudError(e: ApiException, onError: (error: ApiException) -> Unit) {
    onError.invoke(e)
}
