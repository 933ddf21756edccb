/*
 * Callable that asks the chat view model to complete the audition for the activity's room.
 */
package cn.calravio.chatroom.activity

class CompleteAuditionAction(private val activity: DistributionOrdersRoomActivity) : () -> Unit {
    override fun invoke() {
        activity.chatViewModel.completeAudition(
            activity.roomId,
            CompleteAuditionSuccess,
            CompleteAuditionError
        )
    }
}
