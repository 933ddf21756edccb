/*
 * On a failed real-name query, dismisses the loading dialog and shows errorMessage as a toast, so
 * the guild query never starts.
 */
package com.galnoto.guoguo.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal class ToBuyPageRealNameError(
    private val activity: MainActivity,
) : Function1<ApiException, Unit> {
    override operator fun invoke(exception: ApiException) {
        activity.dismissLoadingDialog()
        ToastUtils.show(exception.errorMessage)
    }
}
