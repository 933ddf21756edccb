/*
 * Passes a withdraw-action ApiException straight to the supplied error callback, unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

private suspend fun RechargeViewModel.applyWithdrawActionError(
    error: (e: ApiException) -> Unit, e: ApiException
) {
    error.invoke(e)
}
