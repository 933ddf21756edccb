/*
 * Receives the bitmap Glide decodes from the picked local file and uses its pixel size to send an
 * image message with the uploaded remote url through the dialog's chart fragment. Each of the
 * three callbacks dismisses the album loading indicator first, so the spinner closes however the
 * load ends.
 */
package com.bralazo.chat.dialog

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import cn.calravio.common.base.DataActivity
import cn.calravio.common.utils.ToastUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bralazo.chat.R
import com.solvimex.im.nim.entity.Size

class AlbumBitmapTarget(
    private val dialog: RoomChartDialog,
    private val hostActivity: DataActivity,
    private val remoteUrl: String
) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {
        dialog.dismissAlbumLoading(hostActivity)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        dialog.dismissAlbumLoading(hostActivity)
        if (dialog.isAlbumUiActive()) {
            ToastUtils.show(R.string.img_upload_fail)
        }
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        dialog.dismissAlbumLoading(hostActivity)
        // Nothing is sent if the album UI is no longer active, or if the fragment is missing or
        // not added.
        if (!dialog.isAlbumUiActive()) {
            return
        }
        val fragment = dialog.chartFragment ?: return
        if (!fragment.isAdded) {
            return
        }
        fragment.setImageMessage(
            remoteUrl,
            Size(
                resource.width.toFloat(),
                resource.height.toFloat()
            )
        )
    }

}
