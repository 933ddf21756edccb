/*
 * Callback run when the user submits an appraisal with its text and star count; it shows a loading
 * popup on the fragment's activity and sends the appraisal through the fragment's view model.
 */
package cn.calravio.usercenter.fragment

import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.usercenter.data.OrderRecordInoBean

class BuyOrderAppraiseAction(
    private val fragment: MyBuyOrderFragment,
    private val order: OrderRecordInoBean?
) : Function2<String?, Int, Unit> {
    override fun invoke(content: String?, star: Int) {
        LoadingPopupViewUtils.showLoading(fragment.requireActivity())
        // Each id is read with safe calls, so a null order or nested field reaches the view model
        // as null; the error callback hides the popup, and the success callback refreshes the
        // fragment.
        fragment.viewmodel.userAppraise(
            order?.ordersInfo?.id,
            order?.userInfo?.uid,
            order?.ordersInfo?.commodity?.uid,
            content,
            star,
            order?.ordersInfo?.commodity?.id,
            BuyOrderAppraiseSuccess(fragment),
            BuyOrderAppraiseError
        )
    }
}
