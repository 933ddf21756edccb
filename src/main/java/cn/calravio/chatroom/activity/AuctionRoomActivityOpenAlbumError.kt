/*
 * Handles an error from the image check. It posts the loading-dialog dismissal 500 ms later on the
 * chat input view and shows an image-check failure toast.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils
import com.bralazo.chat.R

internal class AuctionRoomActivityOpenAlbumError(
    private val activity: AuctionRoomActivity,
) : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        // If binding, chatInputBinding or its root is null, nothing is posted and the dismiss call
        // is skipped.
        activity.binding?.chatInputBinding?.root?.postDelayed(
            { activity.dismissLoadingDialog() },
            500,
        )
        ToastUtils.show(activity.getString(R.string.module_chat_image_check_fail))
    }
}
