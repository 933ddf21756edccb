/*
 * Success callback for the appraisal request that toasts a confirmation string and has the
 * fragment reload its data.
 */
package cn.calravio.usercenter.fragment

import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R

class BuyOrderAppraiseSuccess(private val fragment: MyBuyOrderFragment) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        ToastUtils.show(fragment.getString(R.string.module_usercenter_appraise_successful))
        fragment.refreshData()
    }
}
