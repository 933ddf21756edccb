/*
 * Forwards the ApiException from the GetDashen request unchanged to the caller's onError callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal fun skillViewModelGetDashenError(onError: (ApiException) -> Unit, e: ApiException) {
    onError.invoke(e)
}
