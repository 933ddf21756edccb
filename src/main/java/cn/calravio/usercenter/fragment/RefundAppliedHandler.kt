/*
 * After a refund request succeeds, toasts the success string and reloads the fragment's order list
 * via refreshData.
 */
package cn.calravio.usercenter.fragment

import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R

internal class RefundAppliedHandler(
    private val fragment: MyBuyOrderFragment,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        ToastUtils.show(R.string.module_usercenter_order_shenqing_successful)
        fragment.refreshData()
    }
}
