/*
 * Glide target for a remote image. When the bitmap loads, it sends an image message carrying
 * remoteUrl and the bitmap's pixel size, then reports task 2. On failure, it shows an
 * upload-failure toast instead. Both paths close the activity's loading dialog.
 */
package cn.calravio.chatroom.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import cn.calravio.common.utils.ToastUtils
import com.bralazo.chat.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvimex.im.nim.entity.Size

class RemoteAlbumImageTarget(private val activity: DistributionOrdersRoomActivity, private val remoteUrl: String)
    : CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {
        // no-op
    }

    /**
     * The image could not be loaded: no message is sent, the loading dialog is closed and the
     * user is told.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.dismissLoadingDialog()
        ToastUtils.show(R.string.img_upload_fail)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The dialog closes 500 ms later, posted on the chat input root view. If that view is
        // null, this path never dismisses the dialog.
        activity.binding?.chatInputBinding?.root?.postDelayed({
            activity.dismissLoadingDialog()
        }, 500)

        // Dimensions are converted to Float for Size, so a 640x480 bitmap gives Size(640f, 480f).
        val width = resource.width * 1.0f
        val height = resource.height * 1.0f
        activity.chatRoomService?.setImageMessage(activity.identity, activity.bubbleId, remoteUrl, Size(width, height))
        // This runs even when chatRoomService is null and no message was sent.
        activity.chatViewModel.taskReport(2)
    }
}
