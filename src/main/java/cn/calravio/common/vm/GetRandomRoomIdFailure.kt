/*
 * Shows the error message of a failed random room request as a centered toast; no caller callback
 * is invoked.
 */
package cn.calravio.common.vm

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

/**
 * Get Random RoomId
 */
class GetRandomRoomIdFailure {
    suspend operator fun invoke (error: ApiException) {
        ToastUtils.showCenter(error.errorMessage)    }
}
