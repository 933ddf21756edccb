/*
 * Passes the withdraw result value directly to the caller-supplied success callback.
 */
package cn.calravio.usercenter.vm

private suspend fun RechargeViewModel.applyWithdrawSuccess(
    success: (value: Any) -> Unit, it: Any
) {
    success.invoke(it)
}
