/*
 * Handles a failed upload. It posts the loading-dialog dismissal 500 ms later on the chat input
 * view and shows an upload-failure toast.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.utils.ToastUtils
import com.bralazo.chat.R

internal class AuctionRoomActivityOpenAlbumUploadError(
    private val activity: AuctionRoomActivity,
) : (String?) -> Unit {
    override fun invoke(reason: String?) {
        activity.binding?.chatInputBinding?.root?.postDelayed(
            { activity.dismissLoadingDialog() },
            500,
        )
        // Uses the same text as the Glide load failure in AuctionRoomActivityOpenAlbumTarget.
        ToastUtils.show(R.string.img_upload_fail)
    }
}
