/*
 * Week rank results go to the caller's callback, then into hourRankData, the same field wealth
 * results use.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.HourChartEntity

internal suspend fun ChatViewModelAuction.rankWeekSuccess(entity: HourChartEntity, success: (HourChartEntity) -> Unit) {
    success(entity)
    hourRankData.value = entity
}
