/*
 * Stores the given ApiException in apiError, replacing whatever value it held.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun ChatViewModelAuction.forbidOrBlackStatusError(e: ApiException) {
    apiError.value = e
}
