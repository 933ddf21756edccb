/*
 * Reports a failed gift list request by publishing its exception to apiError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun ChatViewModel.giftListOnError(
    e: ApiException
) {
    apiError.value = e
}
