/*
 * Success handler for completeConfirm: it ignores the result and shows a fixed centered toast.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.utils.ToastUtils

internal object CompleteConfirmSuccessCallback : (Any) -> Unit {
    override fun invoke(value: Any) {
        ToastUtils.showCenter("订单已完成")
    }
}
