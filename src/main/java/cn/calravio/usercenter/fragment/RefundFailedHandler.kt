/*
 * On a refund error, toasts the fixed refund-failure string and then dismisses the loading popup;
 * the exception itself is unused.
 */
package cn.calravio.usercenter.fragment

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R

internal object RefundFailedHandler : (ApiException) -> Unit {
    override fun invoke(it: ApiException) {
        ToastUtils.show(R.string.module_usercenter_order_refund_fail)
        LoadingPopupViewUtils.dismiss()
    }
}
