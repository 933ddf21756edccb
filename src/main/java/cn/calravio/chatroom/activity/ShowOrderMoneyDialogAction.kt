/*
 * Opens the order money dialog only after an anchor is selected and a boss uid is found;
 * submitting the dialog then completes anchor selection.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.dialog.OrderMoneySetDialogFragment
import cn.calravio.common.extension.value
import cn.calravio.common.utils.ToastUtils

class ShowOrderMoneyDialogAction(private val activity: DistributionOrdersRoomActivity) : () -> Unit {
    override fun invoke() {
        // isNullOrEmpty also covers a missing request or selection.
        if (activity.request?.selectingAnchor?.select.isNullOrEmpty()) {
            ToastUtils.show("还没对主播下单")
            return
        }
        val dialog = OrderMoneySetDialogFragment.newInstance()
        // 倒数第二个麦位上用户的 uid；麦位上没人时提示，不打开定价弹窗
        var boosUid: String =
            activity.roomMicAdapter?.data?.get(activity.roomMicAdapter?.itemCount.value() - 2)?.content?.uid
                ?: run {
                    ToastUtils.show("老板还没上麦")
                    return
                }
        activity.supportFragmentManager.beginTransaction().add(dialog, "").commitAllowingStateLoss()
        // This is assigned after the commit; the dialog passes its submitted price to this action.
        dialog.onSubmit = CompleteSelectingAnchorAction(activity, boosUid)
    }
}
