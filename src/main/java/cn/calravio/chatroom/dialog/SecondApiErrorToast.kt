/*
 * Shows an API failure's error message as a centered toast, the same as ApiErrorToast.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal class SecondApiErrorToast : Function1<ApiException, Unit> {
    override fun invoke(exception: ApiException) {
        ToastUtils.showCenter(exception.errorMessage)
    }
}
