/*
 * Finishes a successful avatar upload. It shows the image in the avatar view from its local path
 * and keeps the temporary file in the activity's retained preview list. It then shows a success
 * message and closes the loading dialog.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.core.data.UesrInfoBean
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R

import java.io.File

internal class AvatarUploadSuccessCallback(
    private val activity: UserInfoEditActivity,
    private val temporaryUploadFile: File?,
    private val filePath: String,
    private val isDynamicAvatar: Boolean,
) : (UesrInfoBean) -> Unit {
    override fun invoke(uesrInfoBean: UesrInfoBean) {
        // Once the activity is finishing or destroyed, nothing will retain the file, so it is
        // deleted here instead.
        if (activity.isFinishing || activity.isDestroyed) {
            temporaryUploadFile?.delete()
            return
        }

        activity.binding?.let { currentBinding ->
            GlideUtils.loadAvatar(
                currentBinding.imgAvatar,
                filePath,
                isDynamicAvatar,
            )
        }

        temporaryUploadFile?.let { uploadedFile ->
            activity.retainedAvatarPreviewFiles.add(uploadedFile)
        }
        ToastUtils.show(activity.getString(R.string.update_successful))
        activity.dismissLoadingDialog()
    }
}
