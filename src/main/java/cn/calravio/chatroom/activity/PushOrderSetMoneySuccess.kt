/*
 * Success callback for setting the order money; it shows a fixed toast.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.utils.ToastUtils

object PushOrderSetMoneySuccess: (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        ToastUtils.show("设置成功")
    }

}
