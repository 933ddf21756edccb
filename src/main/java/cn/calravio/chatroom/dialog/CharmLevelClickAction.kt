/*
 * Click handler for a ConstraintLayout: it builds the charm-level H5 URL from the dialog user's
 * charm and name and the given avatar, then opens that URL on the common web view route.
 */
package cn.calravio.chatroom.dialog

import androidx.constraintlayout.widget.ConstraintLayout
import cn.calravio.common.utils.H5UrlHelper
import com.alibaba.android.arouter.launcher.ARouter

internal class CharmLevelClickAction(
    private val dialog: UserCardInfoDialog,
    private val avatar: String?
) : (ConstraintLayout) -> Unit {
    override fun invoke(it: ConstraintLayout) {
        val url = H5UrlHelper.getCharmLevelUrl(dialog.userInfo?.charm, avatar, dialog.userInfo?.name)
        ARouter.getInstance().build("/common/common_webview_activity").withString("params_webview_url", url).navigation()
    }

}
