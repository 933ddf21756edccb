/*
 * Exit action that leaves through exitRoom directly, with no collect step.
 */
package cn.calravio.chatroom.activity

class DistributionOrdersRoomActivityDirectExitAction(
  private val activity: DistributionOrdersRoomActivity
) : Function0<Unit> {
  override fun invoke() {
    activity.exitRoom()
  }
}
