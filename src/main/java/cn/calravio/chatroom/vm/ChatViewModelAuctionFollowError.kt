/*
 * Publishes the ApiException from a failed follow call into the view model's apiError value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun ChatViewModelAuction.followError(e: ApiException) {
    apiError.value = e
}
