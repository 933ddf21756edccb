/*
 * Marks the coming room exit as a collect-and-exit, then asks the chat view model to collect the
 * current room.
 */
package cn.calravio.chatroom.activity

internal class AuctionRoomActivityCollectAndExitAction(
    private val activity: AuctionRoomActivity,
) : () -> Unit {
    override fun invoke() {
        // 设置退出房间的状态为收藏退出
        activity.isCollectExitRoom = true
        // A null roomId is sent as an empty string.
        activity.chatViewModel.collectRoom(
            mutableMapOf("roomId" to (activity.roomId ?: ""))
        )
    }
}
