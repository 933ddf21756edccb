/*
 * Reports a failed gift synthesis request by putting its exception into the shared apiError value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun ChatViewModelAuction.onGiftSynthesisV2Failed(e: ApiException) {
    apiError.value = e
}
