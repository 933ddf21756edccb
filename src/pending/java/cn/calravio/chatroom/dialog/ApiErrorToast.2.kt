package cn.calravio.chatroom.dialog

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

/**
 * Shows the request's error message in a centered toast.
 */
internal object ApiErrorToast : (ApiException) -> Unit {
    override fun invoke(apiException: ApiException) {
        ToastUtils.showCenter(apiException.errorMessage.toString())
    }
}
