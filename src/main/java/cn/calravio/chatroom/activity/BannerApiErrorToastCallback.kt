/*
 * Shared, stateless error handler that shows the failed API call's error message as a centered
 * toast.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object BannerApiErrorToastCallback : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        ToastUtils.showCenter(error.errorMessage)
    }
}
