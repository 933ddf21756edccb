/*
 * Handles a failed gift send: it hides the loading dialog and toasts the server's error message,
 * and for error code -100003 it also opens the recharge payment page.
 */
package com.bralazo.chat.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.ToastUtils

internal class GiftSendFailureCallback(
    private val activity: ChatActivity
) : Function1<ApiException, Unit> {
    override fun invoke(sendGift: ApiException) {
        activity.dismissLoadingDialog()
        ToastUtils.show(sendGift.errorMessage)
        if (sendGift.code == -100003) {
            PageJumpUtils.goRechargePay()
        }
    }
}
