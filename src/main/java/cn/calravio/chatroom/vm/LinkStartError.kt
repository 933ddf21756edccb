/*
 * Toasts the start-link failure message, then passes the exception to the optional callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

//开始连麦失败
fun linkStartError(error: ((ApiException) -> Unit)?, e: ApiException) {
    ToastUtils.show(e.errorMessage)
    error?.invoke(e)
}
