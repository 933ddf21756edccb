/*
 * Passes the withdraw-action result value straight to the supplied success callback.
 */
package cn.calravio.usercenter.vm

private suspend fun RechargeViewModel.applyWithdrawActionSuccess(
    success: (value: Any) -> Unit, it: Any
) {
    success.invoke(it)
}
