/*
 * Stores the ApiException from a failed room-apply into applyRoomDataError.value unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun applyRoomFailed(auction: ChatViewModelAuction, e: ApiException) {
    auction.applyRoomDataError.value = e
}
