/*
 * Reacts to an API error from an avatar upload by showing its message and closing the loading
 * dialog.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

import java.io.File

internal class AvatarUploadErrorCallback(
    private val temporaryUploadFile: File?,
    private val activity: UserInfoEditActivity,
) : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        // Runs before the lifecycle check so the file is removed even after the activity is gone.
        temporaryUploadFile?.delete()
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        ToastUtils.show(error.errorMessage)
        activity.dismissLoadingDialog()
    }
}
