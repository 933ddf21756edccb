/*
 * Toasts the error message of a failed conversation-creation call, without touching any loading
 * popup.
 */
package cn.calravio.usercenter.fragment

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object ConversationCreateErrorHandler : (ApiException) -> Unit {
    override fun invoke(it: ApiException) {
        ToastUtils.show(it.errorMessage)
    }
}
