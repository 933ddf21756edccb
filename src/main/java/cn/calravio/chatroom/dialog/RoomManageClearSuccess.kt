/*
 * Callback that shows a fixed success toast and ignores the RetData it receives.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.utils.ToastUtils

private object RoomManageClearSuccess : (RetData) -> Unit {
    override fun invoke(p1: RetData) {
        ToastUtils.show("计数器清零成功")
    }

}
