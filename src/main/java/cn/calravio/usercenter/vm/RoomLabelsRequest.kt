/*
 * Suspending request that loads room labels through the view model's rep and returns the
 * ApiResponse without inspecting it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.RoomLabelDTO

class RoomLabelsRequest(private val viewModel: GuildViewModel) : suspend () -> ApiResponse<RoomLabelDTO> {
    override suspend fun invoke(): ApiResponse<RoomLabelDTO> {
        return viewModel.rep.getRoomLabels()
    }
}
