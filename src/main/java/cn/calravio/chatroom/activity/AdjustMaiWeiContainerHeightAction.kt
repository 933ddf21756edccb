/*
 * Adapts adjustMaiWeiContainerHeight on the held activity into a no-argument callback.
 */
package cn.calravio.chatroom.activity

internal class AdjustMaiWeiContainerHeightAction(
    private val activity: ChatRoomActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.adjustMaiWeiContainerHeight()
    }
}
