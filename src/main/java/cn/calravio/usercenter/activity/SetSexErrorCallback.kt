/*
 * Shows the API error message from a failed gender update, with no lifecycle check on any
 * activity.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object SetSexErrorCallback : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        ToastUtils.show(error.errorMessage)
    }
}
