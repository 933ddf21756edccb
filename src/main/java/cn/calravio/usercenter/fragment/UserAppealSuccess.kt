/*
 * Success callback for the appeal request: it toasts the generic operation-success string,
 * dismisses the loading popup and has the fragment reload.
 */
package cn.calravio.usercenter.fragment

import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R

class UserAppealSuccess(private val fragment: MyBuyOrderFragment) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        ToastUtils.show(fragment.getString(R.string.operation_success))
        LoadingPopupViewUtils.dismiss()
        fragment.refreshData()
    }
}
