/*
 * Error action that assigns each received ApiException to auction.apiError, replacing the value
 * held before.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

class RoomRelateStatusErrorAction(private val auction: ChatViewModelAuction) {
    suspend operator fun invoke(e: ApiException) {
        auction.apiError.value = e
    }
}
