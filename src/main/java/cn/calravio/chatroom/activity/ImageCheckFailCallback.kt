/*
 * Handles a failed image check request: it dismisses the loading dialog half a second later and
 * shows the image-check-fail toast.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils
import com.bralazo.chat.R

/** Called when the image check request itself fails. */
internal class ImageCheckFailCallback(
    private val activity: GameRoomActivity
) : (ApiException) -> Unit {
    override fun invoke(it: ApiException) {
        val inputRootView = activity.binding?.chatInputLayout?.root
        // The dialog is not dismissed here if the input root view is null.
        inputRootView?.postDelayed({ activity.dismissLoadingDialog() }, 500)
        ToastUtils.show(activity.getString(R.string.module_chat_image_check_fail))
    }
}
