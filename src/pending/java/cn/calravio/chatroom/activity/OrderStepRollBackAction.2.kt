package cn.calravio.chatroom.activity

/**
 * Rolls back the order step for this room; both outcomes show a toast.
 */
class OrderStepRollBackAction(private val activity: DistributionOrdersRoomActivity) : () -> Unit {
    override fun invoke() {
        activity.chatViewModel.orderStepRollBack(
            activity.roomId.toString(),
            OrderStepRollBackSuccess,
            OrderStepRollBackError
        )
    }
}
