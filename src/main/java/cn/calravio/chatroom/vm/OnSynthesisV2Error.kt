/*
 * Publishes a synthesis V2 API failure to the view model's shared apiError holder.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun ChatViewModel2.onSynthesisV2Error(e: ApiException) {
    apiError.value = e
}
