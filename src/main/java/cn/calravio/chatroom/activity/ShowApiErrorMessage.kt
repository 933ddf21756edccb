/*
 * Shows an API exception's error message as a plain, not centred, toast.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object ShowApiErrorMessage : (ApiException) -> Unit {
    override fun invoke(e: ApiException) {
        ToastUtils.show(e.errorMessage)
    }
}
