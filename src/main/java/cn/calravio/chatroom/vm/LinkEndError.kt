/*
 * Toasts the end-link failure message, then passes the exception to the optional callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

//结束连麦失败
fun linkEndError(error: ((ApiException) -> Unit)?, e: ApiException) {
    ToastUtils.show(e.errorMessage)
    error?.invoke(e)
}
