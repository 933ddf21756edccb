/*
 * Passes an order-count result, which may be null, straight to the success callback the caller
 * supplies.
 */
package cn.calravio.chatroom.vm

fun ChatViewModelAuction.setOrderCountSuccess(value: Any?, success: (value:Any?)->Unit) {
    success(value)
}
