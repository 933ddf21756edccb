/*
 * When the flag is true, hides the activity's web container; otherwise requests the game agreement
 * apply for this game and shows the furnace dialog.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.dialog.FurnaceDialog
import kotlin.collections.mutableMapOf

internal class BannerFurnaceAgreementCallback(
    private val activity: DistributionOrdersRoomActivity,
    private val game: String
) : (Boolean) -> Unit {
    override fun invoke(tokenExpired: Boolean) {
        if (tokenExpired) {
            activity.hidWebContainer()
        } else {
            activity.chatViewModel.getActivityGameAgreementApply(mutableMapOf("game" to game))
            // showNow commits the dialog at once, so it is on screen before invoke returns.
            FurnaceDialog().showNow(activity.supportFragmentManager, "furnaceDialog")
        }
    }
}
