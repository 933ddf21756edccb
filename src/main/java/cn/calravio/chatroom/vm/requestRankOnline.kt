/*
 * Fetches the online ranking through model.chatRes.rankOnline and returns its ApiResponse of
 * HourChartEntity unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.common.net.ApiResponse

internal suspend fun requestRankOnline(model: ChatGameViewModel, map: Map<String, Any>): ApiResponse<HourChartEntity> {
    return model.chatRes.rankOnline(map)
}
