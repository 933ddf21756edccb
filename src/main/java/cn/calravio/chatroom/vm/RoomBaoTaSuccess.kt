/*
 * Passes a BaoTa response to the optional callback and then to mActiveStatusBean, unless a newer
 * request has replaced this one.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.ActiveStatus

class RoomBaoTaSuccess(
    private val requestId: Long,
    private val viewModel: ChatViewModel,
    private val success: ((ActiveStatus?) -> Unit)?
) {
    operator fun invoke(status: ActiveStatus?) {
        // Ignore responses from requests superseded by a newer one
        if (requestId == viewModel.latestBaoTaRequestId) {
            // mActiveStatusBean still holds the previous status while this runs.
            success?.invoke(status)
            viewModel.mActiveStatusBean.value = status
        }
    }
}
