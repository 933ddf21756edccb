/*
 * Passes the CashierInfo unchanged to the success callback and nothing more.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.CashierInfo

internal fun getRoomGiftReceiverSuccess(
    info: CashierInfo,
    success: (CashierInfo) -> Unit
) = success(info)
