/*
 * Error callback for the agree-order request that only hides the loading popup and shows no
 * message.
 */
package cn.calravio.usercenter.fragment

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.LoadingPopupViewUtils

object AgreeOrderError : Function1<ApiException, Unit> {
    override fun invoke(result: ApiException) {
        LoadingPopupViewUtils.dismiss()
    }
}
