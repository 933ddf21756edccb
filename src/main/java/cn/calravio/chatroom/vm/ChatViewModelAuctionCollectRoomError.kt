/*
 * Forwards an ApiException to the callback if one was given, else does nothing.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class ChatViewModelAuctionCollectRoomError(private val error: ((ApiException) -> Unit)?) {
    suspend operator fun invoke(e: ApiException) {
        error?.invoke(e)
    }
}
