/*
 * Passes the given CashierInfo straight to onSuccess, with no request or change.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.CashierInfo

fun ChatViewModelAuction.deliverRoomGiftReceiver(body: CashierInfo, onSuccess: (CashierInfo) -> Unit) {
    onSuccess(body)
}
