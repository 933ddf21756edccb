/*
 * Success handler for the first rollback path: it ignores the result and shows a fixed toast.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.utils.ToastUtils

internal object OrderStepRollBackSuccessCallback : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        ToastUtils.show("操作成功")
    }
}
