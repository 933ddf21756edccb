/*
 * Writes the ApiException into the view model's assetWithdrawInletError value holder.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

private suspend fun RechargeViewModel.assetWithdrawInletError(
    e: ApiException
) {
    assetWithdrawInletError.value = e
}
