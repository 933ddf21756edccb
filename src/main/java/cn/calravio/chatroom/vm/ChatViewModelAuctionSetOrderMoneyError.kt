/*
 * Hands a failed order-money call's ApiException directly to the given error callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun ChatViewModelAuction.setOrderMoneyError(e: ApiException, error: (value: ApiException) -> Unit) {
    error(e)
}
