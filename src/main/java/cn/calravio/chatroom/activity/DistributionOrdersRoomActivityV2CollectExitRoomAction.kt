/*
 * A null roomId reaches collectRoom as an empty string, and the flag is already set before the
 * request is made.
 */
package cn.calravio.chatroom.activity

/** 设置 isCollectExitRoom 标记，并请求收藏当前房间。 */
internal class DistributionOrdersRoomActivityV2CollectExitRoomAction(private val activity: DistributionOrdersRoomActivityV2) : () -> Unit {
    override fun invoke() {
        activity.isCollectExitRoom = true
        activity.chatViewModel.collectRoom(mutableMapOf("roomId" to activity.roomId.orEmpty()))
    }
}
