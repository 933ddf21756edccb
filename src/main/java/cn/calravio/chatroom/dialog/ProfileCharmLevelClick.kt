/*
 * Opens the charm-level web page through the dialog, with a URL built from the captured user's
 * charm, avatar and name.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.H5UrlHelper

internal class ProfileCharmLevelClick(
    private val user: UserInfo,
    private val dialog: UserCardInfoDialog,
) : () -> Unit {
    override fun invoke() {
        dialog.openWebPage(H5UrlHelper.getCharmLevelUrl(user.charm, user.avatar, user.name))
    }
}
