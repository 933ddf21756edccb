/*
 * Passes each ApiException straight to the stored handler through a suspend invoke.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

class ChatViewModelAuctionRoomMemberError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) = error(e)
}
