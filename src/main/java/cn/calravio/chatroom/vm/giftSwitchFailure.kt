/*
 * Stores the given ApiException as the current value of giftSwitchError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun ChatViewModelAuction.giftSwitchFailure(it: ApiException) {
    giftSwitchError.value = it
}
