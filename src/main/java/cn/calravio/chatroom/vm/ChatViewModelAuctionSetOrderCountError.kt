/*
 * Forwards a failed order-count call's ApiException unchanged to the error callback the caller
 * supplies.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun ChatViewModelAuction.setOrderCountError(e: ApiException, error: (value: ApiException) -> Unit){
    error(e)
}
