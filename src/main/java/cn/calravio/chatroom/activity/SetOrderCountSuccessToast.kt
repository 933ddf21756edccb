/*
 * Success callback that ignores its result and shows a fixed success toast.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.utils.ToastUtils

object SetOrderCountSuccessToast : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        ToastUtils.show("设置成功")
    }
}
