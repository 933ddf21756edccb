/*
 * Shows the error's message as a toast, then forwards the error to the optional callback if one is
 * present.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

class RedPacketRecordsErrorHandler(private val error: ((ApiException) -> Unit)?) {
    suspend operator fun invoke(e: ApiException) {
        ToastUtils.show(e.errorMessage)
        error?.invoke(e)
    }
}
