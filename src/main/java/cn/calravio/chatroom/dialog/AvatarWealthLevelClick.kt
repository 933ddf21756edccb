/*
 * Handles a click on a layout by opening the wealth-level web page in the common webview activity.
 */
package cn.calravio.chatroom.dialog

import androidx.constraintlayout.widget.ConstraintLayout

import cn.calravio.common.utils.H5UrlHelper

import com.alibaba.android.arouter.launcher.ARouter

internal class AvatarWealthLevelClick(
    private val dialog: UserCardInfoDialog,
    private val avatar: String,
) : (ConstraintLayout) -> Unit {
    override fun invoke(constraintLayout: ConstraintLayout) {
        // userInfo is read at click time, not when the handler is built, so the URL uses whatever
        // the dialog holds then; missing fields go through as null.
        val url = H5UrlHelper.getWealthLevelUrl(
            dialog.userInfo?.wealth,
            avatar,
            dialog.userInfo?.name
        )
        ARouter.getInstance().build("/common/common_webview_activity")
            .withString("params_webview_url", url)
            .navigation()
    }
}
