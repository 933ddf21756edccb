/*
 * Forwards an ApiException to a required callback, callable as a suspend function.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class ChatViewModelAuctionBuyTipsBagKeyError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) = error.invoke(e)
}
