/*
 * Sends the query map unchanged to chatRes.rankWealth and returns its response without handling
 * it.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModel.rankWealthRequest(map: Map<String, Any>): ApiResponse<HourChartEntity> {
    return chatRes.rankWealth(map)
}
