/*
 * Sets isCollectExitRoom on the activity first, then calls collectRoom with the room id, sending
 * an empty string when roomId is null.
 */
package cn.calravio.chatroom.activity

class CollectRoomAction(private val activity: DistributionOrdersRoomActivity) : () -> Unit {
        override fun invoke() {
            activity.isCollectExitRoom = true
            activity.chatViewModel.collectRoom(mutableMapOf("roomId" to (activity.roomId ?: "")))
        }
    }
