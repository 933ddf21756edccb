/*
 * Handles a failed payment call: hides the loading popup, then toasts the generic pay-failure
 * text; the ApiException's details are not shown.
 */
package cn.calravio.usercenter.fragment

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R

internal class PayFailedHandler(
    private val fragment: MyBuyOrderFragment,
) : (ApiException) -> Unit {
    override fun invoke(it: ApiException) {
        LoadingPopupViewUtils.dismiss()
        ToastUtils.show(fragment.getString(R.string.pay_fail))
    }
}
