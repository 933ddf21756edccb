/*
 * Exit action that flags a collect-then-leave exit before asking the view model to collect the
 * room.
 */
package cn.calravio.chatroom.activity

class DistributionOrdersRoomActivityCollectAndExitAction(
  private val activity: DistributionOrdersRoomActivity
) : Function0<Unit> {
  override fun invoke() {
    activity.isCollectExitRoom = true
    // A null roomId is sent as an empty string.
    activity.chatViewModel.collectRoom(mutableMapOf("roomId" to (activity.roomId ?: "")))
  }
}
