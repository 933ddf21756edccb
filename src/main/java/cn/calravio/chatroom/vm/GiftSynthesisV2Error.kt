/*
 * Stores the exception from a failed gift synthesis call in the view model's apiError value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun ChatViewModel.onGiftSynthesisV2Error(e: ApiException) {
    apiError.value = e
}
