/*
 * Continues the album send once the uploaded image passes its check. It decodes the local file
 * with Glide and hands the result to AlbumBitmapTarget, which sends the remote url with the
 * measured size. Each early exit dismisses the loading indicator itself; on the decode path,
 * AlbumBitmapTarget does the dismissal.
 */
package com.bralazo.chat.dialog

import cn.calravio.common.base.DataActivity
import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.ToastUtils
import com.bumptech.glide.Glide
import com.bralazo.chat.R

internal class ImageCheckSuccessHandler(
    private val dialog: RoomChartDialog,
    private val hostActivity: DataActivity,
    private val filePath: String,
    private val remoteUrl: String
) : (ImageCheckDTO) -> Unit {

    override fun invoke(imageCheckDTO: ImageCheckDTO) {
        if (!dialog.isAlbumUiActive()) {
            dialog.dismissAlbumLoading(hostActivity)
            return
        }
        // Only an explicit false rejects the image; a null pass goes on as if it passed.
        if (imageCheckDTO.pass == false) {
            dialog.dismissAlbumLoading(hostActivity)
            ToastUtils.show(AppResourcesUtil.getString(R.string.module_chat_image_check_fail))
            return
        }
        val previewTarget = dialog.getBinding()?.imgSendImage
        if (previewTarget == null) {
            dialog.dismissAlbumLoading(hostActivity)
            return
        }
        // Decode the local file to learn the image size before sending the remote url
        Glide.with(previewTarget)
            .asBitmap()
            .load(filePath)
            .into(AlbumBitmapTarget(dialog, hostActivity, remoteUrl))
    }

}
