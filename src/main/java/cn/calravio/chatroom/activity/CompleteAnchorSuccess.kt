/*
 * Success callback that chains a second request, setting the room's order money to the price
 * captured at construction.
 */
package cn.calravio.chatroom.activity

class CompleteAnchorSuccess(val activity: DistributionOrdersRoomActivityV2, val price: Int):(Any)->Unit{
    override fun invoke(p1: Any) {
        activity.chatViewModel.setOrderMoney(
            activity.roomId,
            activity.request?.selectingAnchor?.bossUid,
            price,
            PushOrderSetMoneySuccess,
            PushOrderSetMoneyError
        )
    }
}
