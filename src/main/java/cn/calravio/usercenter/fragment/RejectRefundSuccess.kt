/*
 * Success callback for rejecting a refund: it toasts the refund-money string, hides the loading
 * popup, then has the fragment reload its data.
 */
package cn.calravio.usercenter.fragment

import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R

class RejectRefundSuccess(private val fragment: MyBuyOrderFragment) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        ToastUtils.show(fragment.getString(R.string.module_usercenter_order_refund_money))
        LoadingPopupViewUtils.dismiss()
        fragment.refreshData()
    }
}
