package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

/**
 * The error callback runs for every code, including the ones not toasted.
 */
internal fun handleCreateKouLingRedPacketError(e: ApiException, error: ((ApiException) -> Unit)?) {
    // Errors with these codes are not shown as a toast
    if (e.code != -100003 && e.code != 14001) {
        ToastUtils.show(e.errorMessage)
    }
    error?.invoke(e)
}
