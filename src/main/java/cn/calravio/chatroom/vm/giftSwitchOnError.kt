/*
 * Publishes a gift switch failure to giftSwitchError, kept apart from apiError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun ChatViewModel.giftSwitchOnError(e: ApiException) {
    giftSwitchError.value = e
}
