/*
 * Hands a relatives-list response, which may be null, straight to the dialog's showRlatvies for
 * display.
 */
package cn.calravio.chatroom.dialog

import com.bralazo.chat.data.FriendsGroupResponse

internal class RelativesListCallback(private val dialog: UserCardInfoDialog) :
    (FriendsGroupResponse?) -> Unit {
    override fun invoke(response: FriendsGroupResponse?) {
        dialog.showRlatvies(response)
    }
}
