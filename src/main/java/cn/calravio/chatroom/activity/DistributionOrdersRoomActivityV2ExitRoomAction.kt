/*
 * A no-arg callback for the V2 room that does nothing beyond calling exitRoom.
 */
package cn.calravio.chatroom.activity

/** 直接调用 [DistributionOrdersRoomActivityV2.exitRoom] 退出房间。 */
internal class DistributionOrdersRoomActivityV2ExitRoomAction(private val activity: DistributionOrdersRoomActivityV2) : () -> Unit {
    override fun invoke() {
        activity.exitRoom()
    }
}
