/*
 * Shows an API failure's error message as a centered toast when invoked as a callback.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal class ApiErrorToast : Function1<ApiException, Unit> {
    override fun invoke(it: ApiException) {
        ToastUtils.showCenter(it.errorMessage)
    }
}
