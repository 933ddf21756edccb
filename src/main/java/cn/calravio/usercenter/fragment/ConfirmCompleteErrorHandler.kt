/*
 * When an API call fails, hides the loading popup first, then toasts the errorMessage carried by
 * the exception.
 */
package cn.calravio.usercenter.fragment

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.ToastUtils

internal object ConfirmCompleteErrorHandler : (ApiException) -> Unit {
    override fun invoke(it: ApiException) {
        LoadingPopupViewUtils.dismiss()
        ToastUtils.show(it.errorMessage)
    }
}
