/*
 * Handles the image check result for an album pick. A failed check dismisses the loading dialog
 * after 500 ms and shows the failure toast. Otherwise Glide decodes the file at filePath as a
 * bitmap and hands it to RemoteAlbumImageTarget along with remoteUrl.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.utils.ToastUtils
import com.bumptech.glide.Glide
import com.bralazo.chat.R
import kotlin.jvm.internal.Ref

internal class OpenAlbumImageCheckCallback(
    private val activity: DistributionOrdersRoomActivity,
    private val filePath: Ref.ObjectRef<String>,
    private val remoteUrl: String,
) : (ImageCheckDTO?) -> Unit {
    override fun invoke(imageCheck: ImageCheckDTO?) {
        // A null result counts as passed, because only an explicit false stops here.
        // filePath.element is read only later, when the load starts.
        if (imageCheck?.pass == false) {
            activity.binding?.chatInputBinding?.root?.postDelayed({ activity.dismissLoadingDialog() }, 500)
            ToastUtils.show(activity.getString(R.string.module_chat_image_check_fail))
            return
        }
        Glide.with(activity).asBitmap().load(filePath.element).into(RemoteAlbumImageTarget(activity, remoteUrl))
    }
}
