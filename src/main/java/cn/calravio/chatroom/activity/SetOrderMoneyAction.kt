/*
 * Runs after anchor selection succeeds and sets the stored price as the room's order money.
 */
package cn.calravio.chatroom.activity

class SetOrderMoneyAction(private val activity: DistributionOrdersRoomActivity, private val price : Int) : (Any) -> Unit {
    override fun invoke(result: Any) {
        // The boss uid is null if the request or selection is missing.
        activity.chatViewModel.setOrderMoney(
            activity.roomId,
            activity.request?.selectingAnchor?.bossUid,
            price,
            SetOrderMoneySuccess,
            SetOrderMoneyError
        )
    }
}
