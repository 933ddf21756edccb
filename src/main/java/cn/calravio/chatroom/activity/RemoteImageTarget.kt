/*
 * Glide target that, once a remote image has loaded, sends an image message carrying its URL and
 * pixel size through the chat room service, then calls the view model's taskReport.
 */
package cn.calravio.chatroom.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import cn.calravio.common.utils.ToastUtils
import com.bralazo.chat.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvimex.im.nim.entity.Size

class RemoteImageTarget(
    private val activity: GameRoomActivity,
    private val remoteUrl: String
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The loading dialog closes half a second later, and only if the binding and its input
        // layout are present.
        activity.binding?.chatInputLayout?.root?.postDelayed(
            { activity.dismissLoadingDialog() },
            500L
        )
        activity.chatRoomService?.setImageMessage(
            activity.identity,
            activity.bubbleId,
            remoteUrl,
            Size(resource.width * 1.0f, resource.height * 1.0f)
        )
        activity.chatViewModel.taskReport(2)
    }

    /**
     * The image could not be loaded: no message is sent, the loading dialog is closed and the
     * user is told.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.dismissLoadingDialog()
        ToastUtils.show(R.string.img_upload_fail)
    }

    /**
     * The bitmap is not kept, so nothing needs releasing.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
