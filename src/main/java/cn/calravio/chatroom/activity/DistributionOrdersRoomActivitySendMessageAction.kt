/*
 * Calls the distribution orders room's sendMessage with false when invoked.
 */
package cn.calravio.chatroom.activity

internal class DistributionOrdersRoomActivitySendMessageAction(private val activity: DistributionOrdersRoomActivity) : () -> Unit {
    override fun invoke() {
        activity.sendMessage(false)
    }

}
