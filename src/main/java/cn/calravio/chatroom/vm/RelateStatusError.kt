/*
 * Publishes an ApiException by assigning it as the value of the holder returned by getApiError().
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun ChatGameViewModel.publishRelateError(e: ApiException) {
    getApiError().value = e
}
