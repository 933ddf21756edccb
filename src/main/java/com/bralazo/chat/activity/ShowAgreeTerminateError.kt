/*
 * Stateless error handler that only shows the ApiException's errorMessage as a toast message.
 */
package com.bralazo.chat.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object ShowAgreeTerminateError : (ApiException) -> Unit {
    override fun invoke(it: ApiException) {
        ToastUtils.show(it.errorMessage)
    }
}
