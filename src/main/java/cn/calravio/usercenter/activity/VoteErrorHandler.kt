/*
 * Shows a failure as a toast and picks which of the exception's two texts to display.
 */
package cn.calravio.usercenter.activity

import android.text.TextUtils

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object VoteErrorHandler : Function1<ApiException, Unit> {
    override fun invoke(error: ApiException) {
        // TextUtils.isEmpty counts both null and empty as empty, so either one falls back to
        // errorMessage.
        if (!TextUtils.isEmpty(error.message)) {
            ToastUtils.show(error.message)
        } else {
            ToastUtils.show(error.errorMessage)
        }
    }
}
