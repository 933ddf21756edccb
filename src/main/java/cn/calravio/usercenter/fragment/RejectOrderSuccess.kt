/*
 * Success callback for rejecting an order that toasts a confirmation string and has the fragment
 * reload its data.
 */
package cn.calravio.usercenter.fragment

import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R

class RejectOrderSuccess(private val fragment: MyBuyOrderFragment) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        ToastUtils.show(fragment.getString(R.string.module_usercenter_reject_order_successful))
        fragment.refreshData()
    }
}
