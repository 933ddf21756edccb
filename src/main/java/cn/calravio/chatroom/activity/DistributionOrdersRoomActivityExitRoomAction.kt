/*
 * Calls exitRoom on the distribution orders room when invoked.
 */
package cn.calravio.chatroom.activity

internal class DistributionOrdersRoomActivityExitRoomAction(private val activity: DistributionOrdersRoomActivity) : () -> Unit {
        override fun invoke() {
            activity.exitRoom()
        }
    }
