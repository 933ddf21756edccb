/*
 * Reports a failed random dispatch room request by showing its message as a centered toast, then
 * passing the ApiException to a caller-supplied callback.
 */
package cn.calravio.common.vm

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

/**
 * Get Random Dispatch RoomId
 */
class GetRandomDispatchRoomIdFailure(private val error: (error: ApiException) -> Unit) {
    suspend operator fun invoke (error: ApiException) {
        ToastUtils.showCenter(error.errorMessage)
        this.error(error)
    }
}
