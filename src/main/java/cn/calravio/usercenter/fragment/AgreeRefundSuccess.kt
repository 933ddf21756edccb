/*
 * Success callback for agreeing to a refund: it toasts the refund-success string, then has the
 * fragment reload its data.
 */
package cn.calravio.usercenter.fragment

import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R

class AgreeRefundSuccess(private val fragment: MyBuyOrderFragment) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        ToastUtils.show(fragment.getString(R.string.module_usercenter_order_refund_successful))
        fragment.refreshData()
    }
}
