/*
 * Takes an ApiException and publishes it through the view model's apiError value for observers.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class WeekRankSwitchError(private val viewModel: ChatViewModel) : suspend (ApiException) -> Unit {
    override suspend fun invoke(exception: ApiException) {
        viewModel.apiError.value = exception
    }
}
