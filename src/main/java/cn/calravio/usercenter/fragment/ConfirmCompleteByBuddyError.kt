/*
 * Error callback for the buddy confirm-complete request: it hides the loading popup, then toasts
 * the error message from the exception.
 */
package cn.calravio.usercenter.fragment

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.ToastUtils

object ConfirmCompleteByBuddyError : Function1<ApiException, Unit> {
    override fun invoke(result: ApiException) {
        LoadingPopupViewUtils.dismiss()
        ToastUtils.show(result.errorMessage)
    }
}
