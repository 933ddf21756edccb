/*
 * Stateless error handler that shows the failing ApiException's errorMessage in a toast and does
 * nothing else.
 */
package com.bralazo.chat.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object ShowAcceptError : (ApiException) -> Unit {
    override fun invoke(it: ApiException) {
        ToastUtils.show(it.errorMessage)
    }
}
