/*
 * Hands an API failure to the optional callback first, then stores it in giftBrushError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

private fun ChatViewModelAuction.handleGiftBrushError(
    e: ApiException,
    error: ((ApiException) -> Unit)?
) {
    error?.invoke(e)
    giftBrushError.value = e
}
