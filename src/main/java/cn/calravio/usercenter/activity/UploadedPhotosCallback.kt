/*
 * Closes the loading dialog after a photo upload whatever the result, and shows a success message
 * only when it succeeded.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R

internal class UploadedPhotosCallback(
    private val activity: UserInfoEditActivity,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.dismissLoadingDialog()
        if (success) {
            ToastUtils.show(R.string.upload_successful)
        }
    }
}
