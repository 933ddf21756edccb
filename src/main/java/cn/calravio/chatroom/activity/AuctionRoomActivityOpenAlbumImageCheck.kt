/*
 * Acts on the result of checking an uploaded album image. A failing result closes the loading
 * dialog after 500 ms and shows a toast. Any other result has Glide decode the local file as a
 * bitmap and passes it, with the remote URL, to AuctionRoomActivityOpenAlbumTarget.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.utils.ToastUtils
import com.bumptech.glide.Glide
import com.bralazo.chat.R
import kotlin.jvm.internal.Ref

internal class AuctionRoomActivityOpenAlbumImageCheck(
    private val activity: AuctionRoomActivity,
    private val filePath: Ref.ObjectRef<String>,
    private val remoteUrl: String,
) : (ImageCheckDTO) -> Unit {
    override fun invoke(dto: ImageCheckDTO) {
        // Only an explicit false stops here; a null pass goes on to load the image just like true.
        if (dto.pass == false) {
            activity.binding?.chatInputBinding?.root?.postDelayed(
                { activity.dismissLoadingDialog() },
                500,
            )
            ToastUtils.show(activity.getString(R.string.module_chat_image_check_fail))
            return
        }
        Glide.with(activity)
            .asBitmap()
            .load(filePath.element)
            .into(AuctionRoomActivityOpenAlbumTarget(activity, remoteUrl))
    }
}
