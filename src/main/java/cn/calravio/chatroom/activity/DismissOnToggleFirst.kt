/*
 * Callback that dismisses the captured UserCardInfoDialog whenever invoked, whatever the Boolean
 * argument is.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.dialog.UserCardInfoDialog

class DismissOnToggleFirst(private val userCardInfoDialog: UserCardInfoDialog) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        userCardInfoDialog.dismiss()
    }
}
