/*
 * Relays an order-money result, which may be null, to the success callback the caller supplies.
 */
package cn.calravio.chatroom.vm

fun ChatViewModelAuction.setOrderMoneySuccess(value: Any?, success: (value: Any?) -> Unit) {
    success(value)
}
