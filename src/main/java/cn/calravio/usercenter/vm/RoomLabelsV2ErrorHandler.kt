/*
 * Records a failed V2 room-label load by storing the exception in the view model's
 * getRoomLabelsV2Error.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class RoomLabelsV2ErrorHandler(private val viewModel: GuildViewModel) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        viewModel.getRoomLabelsV2Error.value = e
    }
}
