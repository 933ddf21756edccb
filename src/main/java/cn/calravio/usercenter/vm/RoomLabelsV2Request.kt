/*
 * Suspending request fetching V2 room labels as ListData through the view model's rep, returning
 * the response untouched.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.entity.ListData
import cn.calravio.usercenter.data.RoomLabelV2

class RoomLabelsV2Request(private val viewModel: GuildViewModel) : suspend () -> ApiResponse<ListData<RoomLabelV2>> {
    override suspend fun invoke(): ApiResponse<ListData<RoomLabelV2>> {
        return viewModel.rep.getRoomLabelsV2()
    }
}
