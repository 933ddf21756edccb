/*
 * On a failed guild-membership query, dismisses the loading dialog and shows the exception's
 * errorMessage as a toast.
 */
package com.galnoto.guoguo.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal class ToBuyPageJoinedGuildError(
    private val activity: MainActivity,
) : Function1<ApiException, Unit> {
    override operator fun invoke(exception: ApiException) {
        activity.dismissLoadingDialog()
        ToastUtils.show((exception.errorMessage))
    }
}
