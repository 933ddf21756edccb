/*
 * Stores the switch request's ApiException in apiError, the same field onSynthesisV2Error writes.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun ChatViewModel.onSynthesisV2SwitchError(e: ApiException) {
    apiError.value = e
}
