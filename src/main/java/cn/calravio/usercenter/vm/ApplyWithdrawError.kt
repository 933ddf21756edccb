/*
 * Forwards the withdraw ApiException directly to the caller-supplied error callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

private suspend fun RechargeViewModel.applyWithdrawError(
    error: (e: ApiException) -> Unit, e: ApiException
) {
    error.invoke(e)
}
