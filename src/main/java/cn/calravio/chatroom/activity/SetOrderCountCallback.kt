/*
 * Callback that takes a chosen count and passes it to setOrderCount with the room id, the item's
 * uid and boosUid, using the shared success and error toast handlers.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.MikePosDetail

class SetOrderCountCallback(
    private val activity: DistributionOrdersRoomActivity,
    private val item: MikePosDetail?,
    private val boosUid: String?
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        // A null item sends a null uid.
        activity.chatViewModel.setOrderCount(
            activity.roomId,
            item?.uid,
            boosUid,
            count,
            SetOrderCountSuccessToast,
            SetOrderCountErrorToast
        )
    }
}
