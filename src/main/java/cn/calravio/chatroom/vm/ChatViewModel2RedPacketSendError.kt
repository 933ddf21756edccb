/*
 * Reports a red-packet send error to the callback first, then stores it in redPacketApiException.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun ChatViewModel2.handleRedPacketSendError(
    onError: (ApiException) -> Unit,
    e: ApiException
) {
    onError(e)
    redPacketApiException.value = e
}
