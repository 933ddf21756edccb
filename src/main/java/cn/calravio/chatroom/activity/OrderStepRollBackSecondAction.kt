/*
 * Sends the same rollback request as OrderStepRollBackAction, but routes the outcome to the Second
 * success and failure callbacks.
 */
package cn.calravio.chatroom.activity

internal class OrderStepRollBackSecondAction(
    private val activity: DistributionOrdersRoomActivity,
) : () -> Unit {
    override fun invoke() {
        activity.chatViewModel.orderStepRollBack(activity.roomId, OrderStepRollBackSecondSuccessCallback, OrderStepRollBackSecondFailureCallback)
    }
}
