/*
 * Failure handler for the image check request: whatever the error, it dismisses the loading dialog
 * 500 ms later through the chat input's root view and shows the check-failed string. If binding or
 * root is null, the dialog is not dismissed.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils
import com.bralazo.chat.R

internal class OpenAlbumImageCheckFailCallback(
    private val activity: DistributionOrdersRoomActivity,
) : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        activity.binding?.chatInputBinding?.root?.postDelayed({ activity.dismissLoadingDialog() }, 500)
        ToastUtils.show(activity.getString(R.string.module_chat_image_check_fail))
    }
}
