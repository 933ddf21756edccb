package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.common.net.ApiResponse

/** 拉取小时榜在线榜单 */
internal suspend fun ChatViewModelAuction.fetchRankOnline(map: Map<String, Any?>): ApiResponse<HourChartEntity> =
    chatRes.rankOnline(map)
