/*
 * Reports a failed BaoTa request by toast and optional callback, but only while its requestId
 * still matches the view model's latest one.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

class RoomBaoTaError(
    private val requestId: Long,
    private val viewModel: ChatViewModel,
    private val error: ((ApiException) -> Unit)?
) {
    operator fun invoke(e: ApiException) {
        // Ignore errors from requests superseded by a newer one
        if (requestId == viewModel.latestBaoTaRequestId) {
            ToastUtils.show(e.errorMessage)
            // A null callback leaves just the toast.
            error?.invoke(e)
        }
    }
}
