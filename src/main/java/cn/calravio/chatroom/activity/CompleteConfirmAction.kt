/*
 * Guards order completion: when the activity holds a request, it compares sendMoney with amount
 * and stops with a centered toast if the gift falls short. Otherwise it asks chatViewModel to
 * complete the order for roomId, reporting through the shared completion callbacks.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.extension.value
import cn.calravio.common.utils.ToastUtils

internal class CompleteConfirmAction(
    private val activity: DistributionOrdersRoomActivity,
) : () -> Unit {
    override fun invoke() {
        try {
            if (activity.request != null) {
                // A missing amount throws here and the check is skipped
                val sendMoney = activity.request?.sendMoney?.value()!!
                val amount = activity.request?.amount?.value()!!
                // For example, sendMoney 80 against amount 100 stops here, while equal values go
                // on. Any exception inside the check is only printed, and completion is still
                // requested.
                if (sendMoney < amount) {
                    ToastUtils.showCenter("送礼金额不足，请补齐差额！")
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        activity.chatViewModel.completeConfirm(activity.roomId, CompleteConfirmSuccessCallback, CompleteConfirmFailureCallback)
    }
}
