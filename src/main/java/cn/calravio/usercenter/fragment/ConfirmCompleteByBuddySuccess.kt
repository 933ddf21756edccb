/*
 * Success callback for the buddy confirm-complete request: it dismisses the loading popup, toasts
 * the confirm-success string and has the fragment reload its data.
 */
package cn.calravio.usercenter.fragment

import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R

class ConfirmCompleteByBuddySuccess(private val fragment: MyBuyOrderFragment) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        LoadingPopupViewUtils.dismiss()
        ToastUtils.show(fragment.getString(R.string.module_usercenter_order_confirm_successful))
        fragment.refreshData()
    }
}
