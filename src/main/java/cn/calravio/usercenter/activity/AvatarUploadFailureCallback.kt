/*
 * Reacts to an avatar upload failure; the optional message is ignored and a fixed upload-failed
 * string is shown instead.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R

import java.io.File

internal class AvatarUploadFailureCallback(
    private val temporaryUploadFile: File?,
    private val activity: UserInfoEditActivity,
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        temporaryUploadFile?.delete()
        // Dialog and toast work is posted to the main thread, while the file deletion above runs
        // on the calling thread.
        activity.runOnUiThread {
            if (activity.isFinishing || activity.isDestroyed) {
                return@runOnUiThread
            }
            activity.dismissLoadingDialog()
            ToastUtils.show(R.string.upload_fail)
        }
    }
}
