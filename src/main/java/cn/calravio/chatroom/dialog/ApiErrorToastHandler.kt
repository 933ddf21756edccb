/*
 * Turns an API failure into a centered toast showing its error message, for use as a failure
 * callback.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object ApiErrorToastHandler : (ApiException) -> Unit {
    override fun invoke(exception: ApiException) {
        ToastUtils.showCenter("${exception.errorMessage}")
    }
}
