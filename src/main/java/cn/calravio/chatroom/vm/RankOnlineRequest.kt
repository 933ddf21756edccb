/*
 * Sends the query map unchanged to chatRes.rankOnline and returns its response as is, with no
 * handling here.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.common.net.ApiResponse

/**
 * 获取时榜
 */
internal suspend fun ChatViewModel.rankOnlineRequest(map: Map<String, Any>): ApiResponse<HourChartEntity> {
    return chatRes.rankOnline(map)
}
