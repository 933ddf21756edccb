/*
 * Shows the API exception's error message as a toast.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object ModifyNickNameErrorHandler : (ApiException) -> Unit {
    override fun invoke(exception: ApiException) {
        ToastUtils.show(exception.errorMessage)
    }
}
