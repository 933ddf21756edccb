/*
 * Singleton error handler that displays the given ApiException's errorMessage in a toast.
 */
package com.bralazo.chat.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object ShowRefuseError : (ApiException) -> Unit {
    override fun invoke(it: ApiException) {
        ToastUtils.show(it.errorMessage)
    }
}
