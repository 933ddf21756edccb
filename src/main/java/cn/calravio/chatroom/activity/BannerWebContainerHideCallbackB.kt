/*
 * Hides the activity's web container on every call, ignoring the boolean argument.
 */
package cn.calravio.chatroom.activity

internal class BannerWebContainerHideCallbackB(
    private val activity: DistributionOrdersRoomActivity
) : (Boolean) -> Unit {
    override fun invoke(tokenExpired: Boolean) {
        activity.hidWebContainer()
    }
}
