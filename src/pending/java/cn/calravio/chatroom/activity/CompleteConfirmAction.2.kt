package cn.calravio.chatroom.activity

/**
 * Confirms the order for this room; success is silent, failure shows a toast.
 */
class CompleteConfirmAction(private val activity: DistributionOrdersRoomActivity) : () -> Unit {
    override fun invoke() {
        activity.chatViewModel.completeConfirm(
            activity.roomId.toString(),
            CompleteConfirmSuccess,
            CompleteConfirmError
        )
    }
}
