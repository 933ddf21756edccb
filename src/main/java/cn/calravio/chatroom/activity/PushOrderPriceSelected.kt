/*
 * Price-selection callback that completes anchor selection and hands the chosen price to the
 * success step.
 */
package cn.calravio.chatroom.activity

class PushOrderPriceSelected(val activity: DistributionOrdersRoomActivityV2,val bossUid: String?):(Int)->Unit {
    override fun invoke(price: Int) {
        // The third argument is always 0; the price reaches only CompleteAnchorSuccess.
        activity.chatViewModel.completeSelectingAnchor(
            activity.roomId,
            bossUid,
            0,
            activity.request?.selectingAnchor,
            CompleteAnchorSuccess(activity, price),
            CompleteAnchorError
        )
    }
}
