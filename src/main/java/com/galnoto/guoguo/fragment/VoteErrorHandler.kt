/*
 * Shows a toast for a failed vote, using errorMessage when message is null or empty.
 */
package com.galnoto.guoguo.fragment

import android.text.TextUtils
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object VoteErrorHandler : (ApiException) -> Unit {
    override fun invoke(exception: ApiException) {
        if (!TextUtils.isEmpty(exception.message)) {
            ToastUtils.show(exception.message)
        } else {
            ToastUtils.show(exception.errorMessage)
        }
    }
}
