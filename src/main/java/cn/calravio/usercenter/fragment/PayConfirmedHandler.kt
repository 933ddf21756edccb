/*
 * On a confirmed payment, dismisses the loading popup, toasts success, sets the stored position's
 * order to the buy-wait-accept status and refreshes that item.
 */
package cn.calravio.usercenter.fragment

import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.data.OrderType

internal class PayConfirmedHandler(
    private val fragment: MyBuyOrderFragment,
    private val position: Int,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        LoadingPopupViewUtils.dismiss()
        ToastUtils.show(fragment.getString(R.string.pay_successful))
        val data = fragment.adapter?.lists?.get(position) as OrderRecordInoBean
        data.ordersInfo?.status = OrderType.BUY_WAIT_ACCEPT.type
        // notifyItemChanged rebinds just this row rather than reloading the whole list.
        fragment.adapter?.notifyItemChanged(position)
    }
}
