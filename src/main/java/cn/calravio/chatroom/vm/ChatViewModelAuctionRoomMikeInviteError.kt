/*
 * Hands a room mike invite failure straight to the caller's error callback, with no view-model
 * state changed.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun ChatViewModelAuction.handleRoomMikeInviteError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
