/*
 * Fetches hour-rank data through chatRes with the given query map and returns the raw response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel.hourRankRequest(map: Map<String, Any>): ApiResponse<HourChartEntity> {
    return chatRes.hourRank(map)
}
