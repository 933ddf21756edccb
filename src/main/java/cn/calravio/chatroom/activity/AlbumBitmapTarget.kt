/*
 * Receives the bitmap Glide decodes, sends an image message with the remote URL and the bitmap's
 * size through the room's chat service, and reports a task. A failed load closes the loading
 * dialog at once and shows an error toast.
 */
package cn.calravio.chatroom.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import cn.calravio.common.utils.ToastUtils
import com.bralazo.chat.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvimex.im.nim.entity.Size

/** 图片加载完成后：延迟关闭 loading、取宽高作为 Size，交给 ChatRoomService 发送图片消息，并上报任务。 */
class AlbumBitmapTarget(
    private val activity: DistributionOrdersRoomActivityV2,
    private val remoteUrl: String
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.binding?.inputLayout?.root?.postDelayed({
            activity. dismissLoadingDialog()
        }, 500)
        // Size takes Float dimensions, so a 1080x1920 bitmap becomes Size(1080f, 1920f).
        val width = resource.width * 1.0f
        val height = resource.height * 1.0f
        activity. chatRoomService?.setImageMessage(
            activity. identity, activity. bubbleId, remoteUrl, Size(width, height)
        )
        activity.chatViewModel.taskReport(2)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.dismissLoadingDialog()
        ToastUtils.show(R.string.img_upload_fail)
    }

    /**
     * No bitmap is kept here, so nothing needs releasing.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
