/*
 * Error callback for setting the order money; it shows the API exception's message as a toast.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

object PushOrderSetMoneyError: (ApiException)->Unit {
    override fun invoke(p1: ApiException) {
        ToastUtils.show(p1.errorMessage)
    }
}
