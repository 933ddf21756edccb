/*
 * Completes anchor selection for the room, then sets the order money to the submitted price.
 */
package cn.calravio.chatroom.activity

class CompleteSelectingAnchorAction(private val activity: DistributionOrdersRoomActivity, private val boosUid : String) : (Int) -> Unit {
    override fun invoke(price : Int) {
        // The price goes through SetOrderMoneyAction, which runs only on success.
        activity.chatViewModel.completeSelectingAnchor(
            activity.roomId,
            boosUid,
            0,
            activity.request?.selectingAnchor,
            SetOrderMoneyAction(activity, price),
            CompleteSelectingAnchorError
        )
    }
}
