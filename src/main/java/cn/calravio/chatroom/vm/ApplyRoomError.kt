/*
 * Stores the ApiException from a failed apply-room call in applyRoomDataError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

 fun ChatViewModel.onApplyRoomError(e: ApiException) {
    applyRoomDataError.value = e
}
