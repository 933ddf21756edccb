/*
 * Receives the decoded local image from Glide and finishes sending it. On success it closes the
 * loading dialog after 500 ms, sends an image message with the remote URL and the bitmap's size
 * through chatRoomService, and reports task 2. On failure it closes the dialog at once and shows
 * an upload-failure toast.
 */
package cn.calravio.chatroom.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import cn.calravio.common.utils.ToastUtils
import com.bralazo.chat.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvimex.im.nim.entity.Size

class AuctionRoomActivityOpenAlbumTarget(
    private val activity: AuctionRoomActivity,
    private val remoteUrl: String,
) : CustomTarget<Bitmap>() {
    /**
     * The bitmap is read only for its size in onResourceReady, so this method keeps no reference
     * to clear.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    /**
     * The image could not be loaded, so no message is sent, the loading dialog is closed and the
     * user is told.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.dismissLoadingDialog()
        ToastUtils.show(R.string.img_upload_fail)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.binding?.chatInputBinding?.root?.postDelayed( {
            activity.dismissLoadingDialog()
        }, 500)
        // Size takes floats, so a 1080x720 bitmap gives Size(1080.0f, 720.0f). If chatRoomService
        // is null, no message is sent.
        activity.chatRoomService?.setImageMessage(
            activity.identity,
            activity.bubbleId,
            remoteUrl,
            Size(resource.width * 1.0f, resource.height * 1.0f),
        )
        // This runs even when chatRoomService was null and no message went out.
        activity.chatViewModel.taskReport(2)
    }
}
