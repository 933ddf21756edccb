/*
 * Publishes loaded V2 room labels to the view model's getRoomLabelsV2.
 */
package cn.calravio.usercenter.vm

import cn.calravio.entity.ListData
import cn.calravio.usercenter.data.RoomLabelV2

class RoomLabelsV2SuccessHandler(private val viewModel: GuildViewModel) : suspend (ListData<RoomLabelV2>) -> Unit {
    override suspend fun invoke(data: ListData<RoomLabelV2>) {
        // A null list is published as an empty ArrayList instead, so observers receive a list
        // rather than null.
        viewModel.getRoomLabelsV2.value = data?.list ?: ArrayList()
    }
}
