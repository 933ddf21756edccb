/*
 * When the boolean flag is true, hides the activity's web container; otherwise requests the game
 * agreement apply, passing the game under the "game" key.
 */
package cn.calravio.chatroom.activity

import kotlin.collections.mutableMapOf

internal class BannerGameAgreementCallback(
    private val activity: DistributionOrdersRoomActivity,
    private val game: String
) : (Boolean) -> Unit {
    override fun invoke(tokenExpired: Boolean) {
        if (tokenExpired) {
            activity.hidWebContainer()
        } else {
            activity.chatViewModel.getActivityGameAgreementApply(mutableMapOf("game" to game))
        }
    }
}
