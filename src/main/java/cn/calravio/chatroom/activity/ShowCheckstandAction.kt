/*
 * Saves the receiver uid on the activity and opens the checkstand gift dialog for it; a null uid
 * opens nothing.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.CashierInfo

internal class ShowCheckstandAction(private val activity: AuctionRoomActivity) : (CashierInfo) -> Unit {
    override fun invoke(it: CashierInfo) {
        activity.sevenUid = it.roomGiftReceiver?.uid
        activity.showCheckstandGiftDialog(activity.sevenUid ?: return)
    }
}
