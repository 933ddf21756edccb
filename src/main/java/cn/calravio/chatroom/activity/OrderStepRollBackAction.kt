/*
 * Asks chatViewModel to roll back the order step for the activity's roomId, reporting through the
 * first pair of rollback callbacks.
 */
package cn.calravio.chatroom.activity

internal class OrderStepRollBackAction(
    private val activity: DistributionOrdersRoomActivity,
) : () -> Unit {
    override fun invoke() {
        activity.chatViewModel.orderStepRollBack(activity.roomId, OrderStepRollBackSuccessCallback, OrderStepRollBackFailureCallback)
    }
}
