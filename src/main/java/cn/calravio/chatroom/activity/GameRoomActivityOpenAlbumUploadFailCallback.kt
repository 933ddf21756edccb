/*
 * Runs when an album upload fails and ignores the error text. It shows the failure toast
 * immediately and dismisses the loading dialog 500 ms later. If the chat input root is null, the
 * dialog is not dismissed here.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.utils.ToastUtils
import com.bralazo.chat.R

/** Called when uploading an album image fails. */
internal class GameRoomActivityOpenAlbumUploadFailCallback(
    private val activity: GameRoomActivity
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        val inputRootView = activity.binding?.chatInputLayout?.root
        inputRootView?.postDelayed({ activity.dismissLoadingDialog() }, 500)
        ToastUtils.show(R.string.img_upload_fail)
    }
}
