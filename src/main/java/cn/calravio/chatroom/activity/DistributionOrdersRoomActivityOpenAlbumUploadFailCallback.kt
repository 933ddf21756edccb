/*
 * Handles a failed album upload by toasting the failure message at once and closing the loading
 * dialog 500 ms later through a post on the chat input root; if binding or that root is null, the
 * dialog is not closed here.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.utils.ToastUtils
import com.bralazo.chat.R

internal class DistributionOrdersRoomActivityOpenAlbumUploadFailCallback(
    private val activity: DistributionOrdersRoomActivity,
) : (String?) -> Unit {
    override fun invoke(error: String?) {
        activity.binding?.chatInputBinding?.root?.postDelayed({ activity.dismissLoadingDialog() }, 500)
        ToastUtils.show(R.string.img_upload_fail)
    }
}
