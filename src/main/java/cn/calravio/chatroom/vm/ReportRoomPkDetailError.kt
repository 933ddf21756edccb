/*
 * Stores the ApiException in errorApi and calls no callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun ChatViewModel.reportRoomPkDetailError(e: ApiException) {
    errorApi.value = e
}
