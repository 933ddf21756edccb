/*
 * Shows an API error's message as a toast and does nothing else.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal class SecondGiftCashierErrorToast : (ApiException) -> Unit {
    override fun invoke(error: ApiException) { ToastUtils.show(error.errorMessage) }
}
