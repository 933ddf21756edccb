/*
 * Shows a failed switch operation's error message as a centered toast, then forwards the exception
 * to the callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal class SwitchOpError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        ToastUtils.showCenter(e.errorMessage)
        error.invoke(e)
    }
}
