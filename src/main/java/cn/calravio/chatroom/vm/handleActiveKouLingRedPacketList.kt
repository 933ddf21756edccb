/*
 * Hands the success callback the active password red packets held in the list wrapper.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActive
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActiveList

/**
 * 从口令红包列表中提取活跃口令红包数据
 */
fun handleActiveKouLingRedPacketList(
    list: PasswordRedPacketActiveList?,
    success: (List<PasswordRedPacketActive>) -> Unit
) {
    // A null wrapper yields an empty list, so success is called in every case.
    success(list?.list ?: emptyList())
}
