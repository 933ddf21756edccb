/*
 * Stores the ApiException in the view model's apiError, replacing any value set before.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun ChatViewModel.publishApiError(e: ApiException) {
    apiError.value = e
}
