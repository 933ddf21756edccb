/*
 * Shows the exception's error message as a toast, then calls the optional error callback; the
 * toast still appears when no callback is given.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal class FlowEndErrorAction(private val error: ((ApiException) -> Unit)?) {
    suspend operator fun invoke(e: ApiException) {
        ToastUtils.show(e.errorMessage)
        error?.invoke(e)
    }
}
