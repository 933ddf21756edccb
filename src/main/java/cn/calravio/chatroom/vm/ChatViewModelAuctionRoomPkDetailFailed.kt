/*
 * Records the failed detail request in errorApi; no caller callback is run here.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun ChatViewModelAuction.roomPkDetailFailed(e: ApiException) {
    errorApi.value = e
}
