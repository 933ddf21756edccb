/*
 * Shows the errorMessage of a non-null ApiException in a regular toast.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object ObserveApiErrorToast : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        ToastUtils.show(error.errorMessage)
    }
}
