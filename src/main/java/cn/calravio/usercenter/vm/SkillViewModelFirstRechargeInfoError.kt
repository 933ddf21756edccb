/*
 * Passes the first-recharge info ApiException unchanged to the caller's onError callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal fun skillViewModelFirstRechargeInfoError(onError: (ApiException) -> Unit, e: ApiException) {
    onError.invoke(e)
}
