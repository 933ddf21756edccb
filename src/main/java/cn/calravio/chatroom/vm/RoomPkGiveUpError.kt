/*
 * Handles a failed give-up call by notifying the caller and then the view model.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class RoomPkGiveUpError(
    private val error: (ApiException) -> Unit,
    private val viewModel: ChatViewModel2
) {
    suspend operator fun invoke(e: ApiException) {
        // The caller's callback runs before errorApi is updated.
        error(e)
        viewModel.errorApi.value = e
    }
}
