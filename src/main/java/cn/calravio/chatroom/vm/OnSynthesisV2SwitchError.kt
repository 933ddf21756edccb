/*
 * Routes a synthesis V2 switch failure into the same apiError holder used for other API errors.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun ChatViewModel2.onSynthesisV2SwitchError(e: ApiException) {
    apiError.value = e
}
