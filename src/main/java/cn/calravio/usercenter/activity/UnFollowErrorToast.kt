/*
 * Error callback for unfollowing that shows the exception's errorMessage in a toast.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object UnFollowErrorToast : Function1<ApiException, Unit> {
    override fun invoke(e: ApiException) {
        ToastUtils.show(e.errorMessage)
    }
}
