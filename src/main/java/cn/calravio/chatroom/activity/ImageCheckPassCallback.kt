/*
 * Handles an image check result. An explicit failure dismisses the loading dialog after 500 ms and
 * shows a toast. Otherwise Glide decodes the local file into a bitmap for a RemoteImageTarget that
 * carries the remote URL.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.utils.ToastUtils
import com.bumptech.glide.Glide
import com.bralazo.chat.R

/** Handles the image check result of an uploaded album image: loads the bitmap when it passed. */
internal class ImageCheckPassCallback(
    private val activity: GameRoomActivity,
    private val filePath: kotlin.jvm.internal.Ref.ObjectRef<String>,
    private val remoteUrl: String
) : (ImageCheckDTO) -> Unit {
    override fun invoke(it: ImageCheckDTO) {
        // A null pass counts as passing, because only an explicit false stops here.
        if (it.pass == false) {
            val inputRootView = activity.binding?.chatInputLayout?.root
            inputRootView?.postDelayed({ activity.dismissLoadingDialog() }, 500)
            ToastUtils.show(activity.getString(R.string.module_chat_image_check_fail))
            return
        }

        // filePath.element is read at invoke time, so this loads whatever path the ref holds then.
        Glide.with(activity)
            .asBitmap()
            .load(filePath.element)
            .into(RemoteImageTarget(activity, remoteUrl))
    }
}
