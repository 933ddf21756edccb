/*
 * Error callback for rejecting an order: it hides the loading popup and toasts a fixed failure
 * string from the fragment's resources, not the message carried by the exception.
 */
package cn.calravio.usercenter.fragment

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R

class RejectOrderError(private val fragment: MyBuyOrderFragment) : Function1<ApiException, Unit> {
    override fun invoke(result: ApiException) {
        LoadingPopupViewUtils.dismiss()
        ToastUtils.show(fragment.getString(R.string.module_usercenter_reject_order_fail))
    }
}
