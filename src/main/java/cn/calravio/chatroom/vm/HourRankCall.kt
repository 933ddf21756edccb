/*
 * Suspend function object that passes the stored map to chatRes.hourRank and returns its
 * ApiResponse of HourChartEntity, in the same way as GiftListCall.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.common.net.ApiResponse

internal class HourRankCall(private val vm: ChatViewModel2, private val map: Map<String, Any>) : suspend () -> ApiResponse<HourChartEntity> {
    override suspend fun invoke(): ApiResponse<HourChartEntity> {
        return vm.chatRes.hourRank(map)
    }
}
