/*
 * Opens a single-recipient gift dialog in the activity's current room, addressed to the cashier
 * info's gift receiver, and shows it at once with an empty tag.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.dialog.GiftDialogFragment
import cn.calravio.chatroom.entity.CashierInfo

internal class InitOtherMaiWeiCashierCallback(
    private val activity: DistributionOrdersRoomActivity
) : (CashierInfo) -> Unit {
    override fun invoke(it: CashierInfo) {
        GiftDialogFragment().apply {
            this.roomId = this@InitOtherMaiWeiCashierCallback.activity.roomId
            this.isSinglePerson = true
            // A missing receiver or uid becomes the literal string "null", because toString
            // accepts nullable values.
            this.uid = it.roomGiftReceiver?.uid.toString()
            this.name = "收银台"
        }.showNow(activity.supportFragmentManager, "")
    }
}
