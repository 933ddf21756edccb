/*
 * Shows a game config failure as a centered toast, leaving view model state unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

class RoomGameInfoError {
    operator fun invoke(e: ApiException) {
        ToastUtils.showCenter(e.errorMessage)
    }
}
