/*
 * Stores the given ApiException in apiError, replacing any earlier value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun ChatViewModel.onSynthesisV2Error(e: ApiException) {
    apiError.value = e
}
