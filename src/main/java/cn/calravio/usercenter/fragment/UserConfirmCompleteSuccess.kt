/*
 * Success callback for the user's confirm-complete request that toasts the generic success string
 * and has the fragment reload.
 */
package cn.calravio.usercenter.fragment

import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R

class UserConfirmCompleteSuccess(private val fragment: MyBuyOrderFragment) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        ToastUtils.show(fragment.getString(R.string.operation_success))
        fragment.refreshData()
    }
}
