/*
 * Failure callback that hides the activity's loading dialog and then shows the exception's
 * errorMessage as a toast.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal class VoiceUploadError(
    private val activity: UserPageActivity,
) : Function1<ApiException, Unit> {
    override fun invoke(error: ApiException) {
        activity.dismissLoadingDialog()
        ToastUtils.show(error.errorMessage)
    }
}
