/*
 * Singleton error handler whose sole effect is a toast of the ApiException's errorMessage.
 */
package com.bralazo.chat.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object ShowRefuseTerminateError : (ApiException) -> Unit {
    override fun invoke(it: ApiException) {
        ToastUtils.show(it.errorMessage)
    }
}
