/*
 * Stores an enter-room ApiException in the view model's enterRoomError holder.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 上报进房失败状态。
 */
private fun ChatViewModelAuction.reportEnterRoomError(e: ApiException) {
    enterRoomError.value = e
}
