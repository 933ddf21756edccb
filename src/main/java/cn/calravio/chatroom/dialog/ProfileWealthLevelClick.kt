/*
 * Opens the wealth-level web page through the dialog, with a URL built from the captured user's
 * wealth, avatar and name.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.H5UrlHelper

internal class ProfileWealthLevelClick(
    private val user: UserInfo,
    private val dialog: UserCardInfoDialog,
) : () -> Unit {
    override fun invoke() {
        dialog.openWebPage(H5UrlHelper.getWealthLevelUrl(user.wealth, user.avatar, user.name))
    }
}
