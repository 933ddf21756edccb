/*
 * Success callback for agreeing to an order: it toasts a confirmation string from the fragment's
 * resources, then asks the fragment to reload its data.
 */
package cn.calravio.usercenter.fragment

import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R

class AgreeOrderSuccess(private val fragment: MyBuyOrderFragment) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        ToastUtils.show(fragment.getString(R.string.module_usercenter_agree_order_successful))
        fragment.refreshData()
    }
}
