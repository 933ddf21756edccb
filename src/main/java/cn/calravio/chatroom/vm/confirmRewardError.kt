/*
 * Toasts the API error message, then hands the exception to the optional error callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

suspend fun confirmRewardError(e: ApiException, error: ((ApiException) -> Unit)?) {
    ToastUtils.show(e.errorMessage)
    error?.invoke(e)
}
