/*
 * Go-to-chat error handler that shows the API exception's error message as a toast.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object OnGoToChatViewEventError : (ApiException) -> Unit {
    override fun invoke(p1: ApiException) {
        ToastUtils.show(p1.errorMessage)
    }
}
