/*
 * Toasts the renewal failure message, then hands the exception to the optional callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

//连麦续期失败
fun linkTTLAddError(error: ((ApiException) -> Unit)?, e: ApiException) {
    ToastUtils.show(e.errorMessage)
    error?.invoke(e)
}
