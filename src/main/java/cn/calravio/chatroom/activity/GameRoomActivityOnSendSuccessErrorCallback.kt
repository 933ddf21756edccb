/*
 * Shows the error message from a failed send as a toast.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object GameRoomActivityOnSendSuccessErrorCallback : Function1<ApiException, Unit> {
    override fun invoke(apiException: ApiException) {
        ToastUtils.show(apiException.errorMessage)
    }
}
